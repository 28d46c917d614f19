// Stand-in for the xImageSlider custom view, compiled into the app's package: shows one image of its items at a time.
package cupon.dgo.basicclub;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ximagesliderig {
public BA ba;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public int _currentindex = 0;

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mbase.setObject((BALayout) _base);
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview.setObject(new ImageView(ba.context));
_imageview.getObject().setScaleType(ImageView.ScaleType.CENTER_CROP);
_mbase.getObject().addView(_imageview.getObject(), new BALayout.LayoutParams(0, 0, _mbase.getWidth(), _mbase.getHeight()));
return "";
}
public String  _setitems(anywheresoftware.b4a.objects.collections.List _newitems) throws Exception{
_items = _newitems;
_currentindex = (int) (-1);
_shownext();
return "";
}
public String  _shownext() throws Exception{
_currentindex = (int) (_currentindex + 1);
_imageview.getObject().setImageBitmap((Bitmap) ((anywheresoftware.b4a.objects.collections.Map.MyMap) _items.Get(_currentindex)).get("image"));
return "";
}
}
