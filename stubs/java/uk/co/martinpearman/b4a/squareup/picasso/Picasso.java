// Stand-in for the B4A wrapper of Picasso: hands each call on to Picasso 2.5.2.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.squareup.picasso.RequestCreator;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
	public void Initialize(BA ba) {
		setObject(com.squareup.picasso.Picasso.with(ba.context));
	}

	public RequestCreatorWrapper LoadUrl(String url) {
		RequestCreatorWrapper request = new RequestCreatorWrapper();
		request.setObject(getObject().load(url));
		return request;
	}

	public static class RequestCreatorWrapper extends AbsObjectWrapper<RequestCreator> {
		public RequestCreatorWrapper Resize(int width, int height) {
			getObject().resize(width, height);
			return this;
		}

		public void IntoImageView(ImageView imageView) {
			getObject().into(imageView);
		}
	}
}
