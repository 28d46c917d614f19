// Stand-in for the B4A runtime's CSBuilder: a text with styled parts.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private Integer color;

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		color = null;
		return this;
	}

	/**
	 * The color stays on for every later Append, since this stub has no Pop, unlike B4A, where Pop
	 * ends it.
	 */
	public CSBuilder Color(int color) {
		this.color = color;
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		int start = getObject().length();
		getObject().append(text);
		if (color != null)
			getObject().setSpan(new ForegroundColorSpan(color), start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}
}
