// Stand-in for the WobbleMenu custom view, compiled into the app's package: five tabs, each an icon, a text and a
// badge; a click on tab i raises <name>_tab<i>click.
package cupon.dgo.basicclub;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;

public class wobblemenu {
public BA ba;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public LabelWrapper[] _icons = new LabelWrapper[5];
public LabelWrapper[] _texts = new LabelWrapper[5];
public LabelWrapper[] _badges = new LabelWrapper[5];

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mbase.setObject((BALayout) _base);
int _w = _mbase.getWidth() / 5;
int _h = _mbase.getHeight();
for (int _i = 0; _i < 5; _i++) {
final int _tab = _i + 1;
View.OnClickListener _click = new View.OnClickListener() {
public void onClick(View v) {
ba.raiseEvent(wobblemenu.this, _meventname + "_tab" + _tab + "click");
}
};
_icons[_i] = _label(_i * _w, 0, _w, _h * 6 / 10, 22, _click);
_texts[_i] = _label(_i * _w, _h * 6 / 10, _w, _h * 4 / 10, 11, _click);
_badges[_i] = _label(_i * _w + _w * 2 / 3, _h / 10, _h / 5, _h / 5, 8, null);
_badges[_i].getObject().setBackgroundColor(Color.RED);
}
return "";
}
private LabelWrapper  _label(int _left,int _top,int _width,int _height,float _size,View.OnClickListener _click) {
LabelWrapper _l = new LabelWrapper();
_l.setObject(new TextView(ba.context));
_l.getObject().setGravity(Gravity.CENTER);
_l.getObject().setTextColor(Color.WHITE);
_l.getObject().setTextSize(_size);
_l.getObject().setOnClickListener(_click);
_mbase.getObject().addView(_l.getObject(), new BALayout.LayoutParams(_left, _top, _width, _height));
return _l;
}
public String  _settabtexticon(int _index,String _text,String _icon,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_texts[_index - 1].setText(_text);
_icons[_index - 1].setText(_icon);
_icons[_index - 1].getObject().setTypeface(_font.getObject());
return "";
}
public String  _removebadge(int _index) throws Exception{
_badges[_index - 1].setVisible(false);
return "";
}
}
