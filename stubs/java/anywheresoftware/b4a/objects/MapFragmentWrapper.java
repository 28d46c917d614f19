// Stand-in for the B4A Google Maps library: this machine has no map service. The layout's map panel is the map;
// each marker is its icon placed on that panel by a plain linear projection around the camera.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

public class MapFragmentWrapper extends ViewWrapper<BALayout> {
	private GoogleMapWrapper map;

	/** The map is ready once the layout that holds it has loaded. */
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		map = new GoogleMapWrapper();
		map.ba = ba;
		map.eventName = eventName;
		map.setObject(getObject());
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(MapFragmentWrapper.this, eventName + "_ready");
			}
		});
	}

	public GoogleMapWrapper GetMap() {
		return map;
	}

	public static class GoogleMapWrapper extends AbsObjectWrapper<BALayout> {
		private BA ba;
		private String eventName;
		private double[] camera = {0, 0, 2};
		private final ArrayList<MarkerWrapper> markers = new ArrayList<MarkerWrapper>();

		public MarkerWrapper AddMarker3(double lat, double lon, String title, Bitmap icon) {
			final MarkerWrapper marker = new MarkerWrapper();
			marker.lat = lat;
			marker.lon = lon;
			marker.title = title;
			ImageView view = new ImageView(getObject().getContext());
			view.setImageBitmap(icon);
			view.setTag(title);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(GoogleMapWrapper.this, eventName + "_markerclick", marker);
				}
			});
			marker.setObject(view);
			getObject().addView(view, new BALayout.LayoutParams(0, 0, icon.getWidth(), icon.getHeight()));
			place(marker);
			markers.add(marker);
			return marker;
		}

		/** The icon's bottom centre stands on the point; the world is 256 dp wide at zoom 0. */
		private void place(MarkerWrapper marker) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) marker.getObject().getLayoutParams();
			double pixelsPerDegree = 256 * Math.pow(2, camera[2]) / 360 * anywheresoftware.b4a.keywords.Common.Density;
			lp.left = (int) (getObject().getWidth() / 2 + (marker.lon - camera[1]) * pixelsPerDegree - lp.width / 2);
			// Latitude is spaced evenly here, unlike Google Maps' Web Mercator, where spacing
			// grows away from the equator.
			lp.top = (int) (getObject().getHeight() / 2 - (marker.lat - camera[0]) * pixelsPerDegree - lp.height);
			marker.getObject().requestLayout();
		}

		public void Clear() {
			for (MarkerWrapper m : markers)
				getObject().removeView(m.getObject());
			markers.clear();
		}

		/** No location is known here, so there is none to show. */
		public void setMyLocationEnabled(boolean enabled) {
		}

		/** No location is known here. */
		public AbsObjectWrapper<Location> getMyLocation() {
			return new AbsObjectWrapper<Location>();
		}

		/**
		 * Markers move at once; nothing animates, unlike Google Maps.
		 */
		public void AnimateCamera(double[] position) {
			camera = position;
			for (MarkerWrapper m : markers)
				place(m);
		}
	}

	public static class CameraPositionWrapper extends AbsObjectWrapper<double[]> {
		public void Initialize(double lat, double lon, float zoom) {
			setObject(new double[] {lat, lon, zoom});
		}
	}

	public static class MarkerWrapper extends AbsObjectWrapper<ImageView> {
		private double lat, lon;
		private String title;

		public String getTitle() {
			return title;
		}
	}
}
