// Stand-in for the B4A ExoPlayer library's player view: a panel that holds the player it shows.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<BALayout> {
	public SimpleExoPlayerWrapper player;
	public boolean useController = true;

	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
	}

	public void setUseController(boolean useController) {
		this.useController = useController;
	}
}
