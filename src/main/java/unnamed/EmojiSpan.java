package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

/**
 * A {@link DynamicDrawableSpan} which draws an emoji icon (a Drawable) with the correct size and alignment
 */
class EmojiSpan extends DynamicDrawableSpan
{
	private final int size;
	private final int lineHeight;
	private final Context context;
	private final int resId;
	/**
	 * Width and height stay at size until the drawable is loaded.
	 */
	private int width;
	private int height;

	/**
	 * drawable below keeps a strong reference, so once filled this reference is not cleared while
	 * the span lives.
	 */
	private WeakReference<Drawable> drawableRef;

	private Drawable drawable;
	private int verticalOffset;

	/**
	 * Constructs a new icon with the given size, alignment and size of the text line.
	 *
	 * @param  context   A context to load the Drawable from.
	 * @param  resId     The id of the drawable to load.
	 * @param  size      The height in pixels for the icon; the width follows the drawable's aspect ratio.
	 * @param  align     The vertical alignment, e.g. {@link DynamicDrawableSpan#ALIGN_BASELINE}
	 * @param  lineHeight The line height
	 */
	public EmojiSpan(@NonNull Context context, @DrawableRes int resId, int size, int align, int lineHeight) {
		super(align);
		this.context = context;
		this.resId = resId;
		this.size = size;
		this.height = size;
		this.width = size;
		this.lineHeight = lineHeight;
	}

	@Override public @Nullable Drawable getDrawable()
	{
		if (drawable == null)
		{
			try
			{
				drawable = context.getResources().getDrawable(resId);
				this.height = size;
				// Keeps the drawable's aspect ratio, with integer division, e.g. size 40 and
				// intrinsic 72x64 give width 45.
				this.width = (this.height * drawable.getIntrinsicWidth()) / (drawable.getIntrinsicHeight());
				// Centres the icon in the line, e.g. lineHeight 60 and size 40 give 10; it goes
				// negative when the icon is taller than the line.
				this.verticalOffset = (lineHeight-this.height)/2;
				drawable.setBounds(0,this.verticalOffset,this.width,this.verticalOffset+this.height);
			}
			catch (Exception e)
			{
				// swallow
			}
		}
		return drawable;
	}

	@Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
		int y, int bottom, Paint paint)
	{
		Drawable d = getCachedDrawable();
		canvas.save();

		// By default the bottom of the bounds is placed on the line's bottom.
		int transY = bottom - d.getBounds().bottom;
		if (mVerticalAlignment == ALIGN_BASELINE)
		{
			// center the icon vertically within the line
			int topNoPadding = top + ((bottom-top)/2) - (d.getBounds().bottom - d.getBounds().top)/2 - this.verticalOffset;
			// e.g. top 0, bottom 60, bounds 10..50: 0 + 30 - 20 - 10 = 0, since the bounds already
			// include verticalOffset.
			transY = topNoPadding;
		}

		canvas.translate(x, transY);
		d.draw(canvas);
		canvas.restore();
	}


	private Drawable getCachedDrawable()
	{
		if (drawableRef == null || drawableRef.get() == null) {
			drawableRef = new WeakReference<>(getDrawable());
		}
		return drawableRef.get();
	}
}
