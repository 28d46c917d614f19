// Stand-in for the HttpUtils2 library's HttpJob, compiled into the app's package: one HTTP request and its answer.
package cupon.dgo.basicclub;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public byte[] _response = null;

public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
for (int _i = 0; _i < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&").append(URLEncoder.encode(_parameters[_i], "UTF-8")).append("=").append(URLEncoder.encode(_parameters[_i + 1], "UTF-8"));
}
this._link = _sb.toString();
// Called at once, where the HttpUtils2 HttpJob submits itself through CallSubDelayed2.
httputils2service._submitjob(this);
return "";
}
/**
 * Decodes _response, where the HttpUtils2 HttpJob reads its answer from a temp file.
 */
public String  _getstring() throws Exception{
return new String(_response, "UTF-8");
}
public String  _release() throws Exception{
_response = null;
return "";
}
}
