package kr.co.galnetra.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.ImageUtil;

/**
 * Grid of thumbnails of picture files on external storage (layout gallery_item). A tap is left to
 * the grid's own item click listener.
 */
public class SdCardImageAdapter extends BaseAdapter {

	private LayoutInflater m_Inflater;
	private ArrayList<String> m_FilePaths;

	public SdCardImageAdapter(Activity activity, ArrayList<String> filePaths) {
		m_Inflater = LayoutInflater.from(activity);
		// The list is kept as passed, not copied. Later changes to it show after
		// notifyDataSetChanged.
		m_FilePaths = filePaths;
	}

	/** Shows this list from now on; the caller then calls notifyDataSetChanged. */
	public void refresh(ArrayList<String> filePaths) {
		m_FilePaths = filePaths;
	}

	@Override
	public int getCount() {
		// filePaths must not be null: the grid calls this as soon as the adapter is set.
		return m_FilePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return m_FilePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as is; only a missing one is inflated.
		if (convertView == null) {
			convertView = m_Inflater.inflate(R.layout.gallery_item, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.gallery_image);
		// Decoded no larger than needed for the cell size the layout gives.
		int size = imageView.getLayoutParams().width;
		imageView.setImageBitmap(ImageUtil.decodeFile(m_FilePaths.get(position), size, size));
		return convertView;
	}
}
