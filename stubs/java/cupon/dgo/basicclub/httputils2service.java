// Stand-in for the HttpUtils2 library's service, compiled into the app's package: runs each job's request off the
// main thread and raises jobdone with the job on the job's module, on the main thread.
package cupon.dgo.basicclub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
public static void  _submitjob(final httpjob _job) {
new Thread(new Runnable() {
public void run() {
try {
// No timeout is set here, unlike HttpUtils2, whose requests time out after 30 seconds by default.
HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
int _code = _con.getResponseCode();
_job._success = _code / 100 == 2;
InputStream _in = _job._success ? _con.getInputStream() : _con.getErrorStream();
ByteArrayOutputStream _out = new ByteArrayOutputStream();
if (_in != null) {
byte[] _buffer = new byte[8192];
for (int _n; (_n = _in.read(_buffer)) > 0;) _out.write(_buffer, 0, _n);
_in.close();
}
_job._response = _out.toByteArray();
if (!_job._success) _job._errormessage = _con.getResponseMessage();
} catch (Exception e) {
_job._success = false;
_job._errormessage = e.toString();
}
_job.ba.raiseEventFromDifferentThread(_job, null, 0, "jobdone", true, new Object[] {_job});
}
}).start();
}
}
