/*
 * View binder that fills one open-with row from the OpenerOption that createAdapter places under
 * the adapter's key.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter.ViewBinder;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

final class OpenerViewBinder
    implements ViewBinder
{

  public final boolean setViewValue(View view, Object obj, String s)
  {
    // The data object must be an OpenerOption; any other type fails the cast.
    OpenerOption.OpenerInfo openerinfo = ((OpenerOption)obj).info;
    ImageView imageview = (ImageView)view.findViewById(R.id.icon);
    imageview.setBackground(openerinfo.icon);
    imageview.setContentDescription(openerinfo.label);
    ((TextView)view.findViewById(2131689974))
      .setText(openerinfo.label);
    TextView textview = (TextView)view.findViewById(2131690331);
    // An empty or null description hides its view with GONE so it takes no space; otherwise it is
    // made VISIBLE again, which matters when rows are reused.
    if (TextUtils.isEmpty(openerinfo.description))
    {
      textview.setVisibility(View.GONE);
    } else
    {
      textview.setVisibility(View.VISIBLE);
      textview.setText(openerinfo.description);
    }
    // Returning true tells SimpleAdapter the view is bound and its own binding is skipped.
    return true;
  }

  @Override
  public final String toString()
  {
    return "Opener ViewBinder";
  }

  OpenerViewBinder()
  {
  }
}
