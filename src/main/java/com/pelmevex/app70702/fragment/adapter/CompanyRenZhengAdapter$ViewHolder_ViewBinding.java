/*
 * Butter Knife binding for the CompanyRenZhengAdapter view holder. The constructor looks up the
 * name TextView and the nested content RecyclerView by id in the row view, and unbind sets both
 * fields to null. A second unbind throws IllegalStateException, because the first call clears
 * target.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class CompanyRenZhengAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyRenZhengAdapter.ViewHolder target;

  public CompanyRenZhengAdapter$ViewHolder_ViewBinding(CompanyRenZhengAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyRenZhengAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rv_content = null;
  }
}
