/*
 * Fills the five views of a recent row at construction: two ImageViews (icon and status) and three
 * TextViews (title and two descriptions), each looked up by id inside source. The holder is kept
 * so that unbind can null all five fields and then drop it.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$RecentViewHolder_ViewBinding<T extends MainAdapter.RecentViewHolder>
  implements Unbinder
{
  protected T target;
  
  public MainAdapter$RecentViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup fails if its view is absent or of the wrong class, and the error names the
    // field. A failure stops the constructor, so the later fields stay unassigned.
    this.target.icon = finder.findRequiredViewAsType(source, 2131624344, "field 'icon'", ImageView.class);
    this.target.status = finder.findRequiredViewAsType(source, 2131624345, "field 'status'", ImageView.class);
    this.target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    this.target.description = finder.findRequiredViewAsType(source, 2131624203, "field 'description'", TextView.class);
    this.target.description2 = finder.findRequiredViewAsType(source, 2131624346, "field 'description2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled last, a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.icon = null;
    target.status = null;
    target.title = null;
    target.description = null;
    target.description2 = null;
    this.target = null;
  }
}
