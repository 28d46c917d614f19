// Stand-in for the B4XFloatTextField custom view, compiled into the app's package: a text field that raises
// <name>_textchanged on each change and <name>_enterpressed on Enter or the keyboard's action.
package cupon.dgo.basicclub;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class b4xfloattextfield {
public BA ba;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public EditText _textfield = null;

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * The label and props are ignored in this stub, so no floating hint is shown, unlike
 * B4XFloatTextField, which reads its hint and settings from them.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mbase.setObject((BALayout) _base);
_textfield = new EditText(ba.context);
_textfield.setSingleLine(true);
_textfield.setBackgroundColor(0xFFFFFFFF);
_mbase.getObject().addView(_textfield, new BALayout.LayoutParams(0, 0, _mbase.getWidth(), _mbase.getHeight()));
_textfield.addTextChangedListener(new TextWatcher() {
String _old = "";
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
_old = s.toString();
}
public void onTextChanged(CharSequence s, int start, int before, int count) {
}
public void afterTextChanged(Editable s) {
ba.raiseEvent(b4xfloattextfield.this, _meventname + "_textchanged", _old, s.toString());
}
});
_textfield.setOnEditorActionListener(new TextView.OnEditorActionListener() {
public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
ba.raiseEvent(b4xfloattextfield.this, _meventname + "_enterpressed");
return true;
}
});
return "";
}
public String  _gettext() throws Exception{
return _textfield.getText().toString();
}
}
