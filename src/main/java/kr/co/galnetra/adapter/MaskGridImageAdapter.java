package kr.co.galnetra.adapter;

import android.content.Context;

/**
 * The local mask grid's adapter: MaskLocalContentAdapter started without a list, so it holds no
 * rows until one is given.
 */
public class MaskGridImageAdapter extends MaskLocalContentAdapter
{
	/**
	 * Only the context goes to the parent, so the grid starts with no rows.
	 */
	public MaskGridImageAdapter(Context context)
	{
		super(context);
	}
}
