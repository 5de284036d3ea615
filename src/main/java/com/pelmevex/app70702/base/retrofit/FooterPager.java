/*
 * Drives page-by-page loading for a list that ends in a footer. Subclasses supply the request for
 * a page number, how rows are added and how the footer state is set, and load ties these together
 * through a QfCallback. The page counter is the only state kept between calls. It moves on only
 * after a non-empty page, so a failed or empty page is asked for again on the next load.
 */
package com.pelmevex.app70702.base.retrofit;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;

import java.util.List;

import retrofit2.Call;

/**
 * The paging of a list screen whose adapter ends in a footer (1104 more, 1105 no more, 1106
 * failed): load asks for the next page, whose rows go to the adapter (ten make a full page, so the
 * footer offers more) once the loading view closes. A failed first page shows the loading view's
 * failure with a retry; a failed later page, the footer's retry.
 */
public abstract class FooterPager<T> {
    private final LoadingView loadingView;
    /**
     * The next page to ask for, starting at 1; failed() also reads it to tell a first-page failure
     * from a later one.
     */
    private int page = 1;
    /** A page is being asked for. */
    public boolean loading;

    protected FooterPager(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    protected abstract Call<BaseEntity<List<T>>> request(int page);

    protected abstract void addData(List<T> rows);

    protected abstract void setFooterState(int state);

    public void load() {
        loading = true;
        request(page).enqueue(new QfCallback<BaseEntity<List<T>>>() {
            @Override
            public void onSuc(BaseEntity<List<T>> entity) {
                // Runs on every success, later pages included, so the loading view is closed
                // whichever page arrives.
                loadingView.dismissLoadingView();
                List<T> list = entity.getData();
                if (list != null && !list.isEmpty()) {
                    addData(list);
                    page++;
                }
                // Example: 10 rows give 1104 and move page from 1 to 2; 7 rows give 1105; an empty
                // or null list leaves page unchanged and gives 1105.
                setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
            }

            @Override
            public void onOtherRet(BaseEntity<List<T>> entity, int ret) {
                // QfCallback has already shown the ret text through NetErrorHandler before this
                // runs; the ret goes on as the failure code.
                failed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<T>>> call, Throwable t, int code) {
                failed(code);
            }

            @Override
            public void onAfter() {
                // QfCallback calls onAfter last on every outcome, so loading is cleared after a
                // success, a non-zero ret or a failure alike.
                loading = false;
            }
        });
    }

    private void failed(int code) {
        if (page == 1) {
            loadingView.showFailed(code);
            // The retry asks for the same page again, because page was not advanced.
            loadingView.setOnFailedClickListener(v -> load());
        } else {
            setFooterState(1106);
        }
    }
}
