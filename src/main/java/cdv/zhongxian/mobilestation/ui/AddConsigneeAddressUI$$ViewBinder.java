/*
 * Connects AddConsigneeAddressUI's seven widget fields to their layout views through ButterKnife's
 * ViewBinder contract, and sends clicks on three of those views to the screen's handlers. bind
 * looks up each view by id in the source and casts it to the field's type. For the update button,
 * the area field and the add button, bind also attaches a debouncing click listener. unbind clears
 * the same seven fields, so the activity stops holding the views.
 */
package cdv.zhongxian.mobilestation.ui;

import android.view.View;

import cdv.zhongxian.mobilestation.R;

public class AddConsigneeAddressUI$$ViewBinder<T extends cdv.zhongxian.mobilestation.ui.AddConsigneeAddressUI> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to findRequiredView and castView are used only in the exception
   * raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_street, "field 'mEditStreetView'");
    target.mEditStreetView = finder.castView(view, R.id.edit_street, "field 'mEditStreetView'");
    view = finder.findRequiredView(source, R.id.checkbox_moren, "field 'mCheckBoxDefault'");
    target.mCheckBoxDefault = finder.castView(view, R.id.checkbox_moren, "field 'mCheckBoxDefault'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditNameView'");
    target.mEditNameView = finder.castView(view, R.id.edit_name, "field 'mEditNameView'");
    view = finder.findRequiredView(source, R.id.confirm_update_consignee, "field 'mUpdateConsigneeBtn' and method 'onUpdateClick'");
    target.mUpdateConsigneeBtn = finder.castView(view, R.id.confirm_update_consignee, "field 'mUpdateConsigneeBtn'");
    // The listener is attached to view before view is reassigned, so it lands on the update
    // button; target is final so the anonymous listener can call back into it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUpdateClick();
        }
      });
    // The area field is a TextView that works as a button: a click runs onAreaClick, which opens
    // the area picker, instead of accepting typed text.
    view = finder.findRequiredView(source, R.id.edit_area, "field 'mEditAreaView' and method 'onAreaClick'");
    target.mEditAreaView = finder.castView(view, R.id.edit_area, "field 'mEditAreaView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAreaClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhoneView'");
    target.mEditPhoneView = finder.castView(view, R.id.edit_phone, "field 'mEditPhoneView'");
    view = finder.findRequiredView(source, R.id.confirm_add_consignee, "field 'mAddConsigneeBtn' and method 'onClick'");
    target.mAddConsigneeBtn = finder.castView(view, R.id.confirm_add_consignee, "field 'mAddConsigneeBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEditStreetView = null;
    target.mCheckBoxDefault = null;
    target.mEditNameView = null;
    target.mUpdateConsigneeBtn = null;
    target.mEditAreaView = null;
    target.mEditPhoneView = null;
    target.mAddConsigneeBtn = null;
  }
}
