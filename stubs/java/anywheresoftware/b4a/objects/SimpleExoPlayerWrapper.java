// Stand-in for the B4A ExoPlayer library: this machine decodes no video; the player keeps its source and its state.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
	public Object source;
	public boolean playing, released;

	public void Initialize(BA ba, String eventName) {
		released = false;
	}

	public Object CreateUriSource(String uri) {
		return uri;
	}

	public void Prepare(Object source) {
		this.source = source;
	}

	public void Play() {
		playing = true;
	}

	public void Pause() {
		playing = false;
	}

	public void Release() {
		released = true;
	}
}
