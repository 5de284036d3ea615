/*
 * Lists country search results in a RecyclerView, showing each country's name and mobile prefix in
 * a row. A tapped row is passed to the listener given to setListener. The adapter keeps its own
 * list: updateCountries and clearCountries replace its contents and refresh every row.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {
    public List<CountryDetailEntity> countries;
    public Context context;
    public LayoutInflater inflater;
    public CountrySelectListener listener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the passed list don't show
     * until the next update. A null argument makes addAll throw.
     */
    public void updateCountries(List<CountryDetailEntity> entities) {
        this.countries.clear();
        this.countries.addAll(entities);
        notifyDataSetChanged();
    }

    public void clearCountries() {
        this.countries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CountryItemViewHolder holder, int position) {
        // Any exception while binding is printed and not thrown on. The row then keeps the text
        // and click handler it had from an earlier bind.
        try {
            final CountryDetailEntity detail = countries.get(position);
            holder.nameText.setText(detail.getCountry());
            holder.codeText.setText(detail.getMobile_prefix());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so setListener may be called
                    // after rows are bound.
                    listener.onCountrySelected(detail);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    /**
     * Keeps the row view and its two text views, so binding does not look them up again.
     */
    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText;
        public TextView nameText;
        public View rootView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            codeText = (TextView) itemView.findViewById(R.id.tv_country_code);
            nameText = (TextView) itemView.findViewById(R.id.tv_country_name);
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryDetailEntity entity);
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }


}
