/*
 * Shows image files as square, center-cropped grid cells sized by the width given at construction.
 * Each bind decodes the file at that position through ImageUtil, gives the cell width-by-width
 * grid layout params and installs a listener that opens the album viewer with the position as the
 * "position" extra. The list passed in is stored as given, not copied, and getCount reads its size
 * live, so changes to it appear once the grid is told the data changed.
 */
package kr.co.galnetra.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import kr.co.galnetra.gallery.GomsAlbumViewActivity;
import kr.co.galnetra.util.ImageUtil;

public class GomsFrameAlbumImageAdapter extends BaseAdapter {

    private Activity m_Activity;
    private int m_ImageWidth;
    private ArrayList<String> m_FilePaths =  new ArrayList<String>();

    public GomsFrameAlbumImageAdapter(Activity c, ArrayList<String> filepaths, int imageWidth) {
        m_Activity = c;
        m_FilePaths = filepaths;
        m_ImageWidth = imageWidth;
    }

    @Override
    public int getCount() {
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
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(m_Activity);
        }
        else {
            imageView = (ImageView)convertView;
        }

        // Width and height are requested equal because every cell is square; if the decode yields
        // null, setImageBitmap clears the cell.
        Bitmap image = ImageUtil.decodeFile(m_FilePaths.get(position),m_ImageWidth,m_ImageWidth);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(m_ImageWidth, m_ImageWidth));
        imageView.setImageBitmap(image);
        imageView.setOnClickListener(new OnImageClickListener(position));

        return imageView;
    }

    /**
     * Click event for single image
     * */
    class OnImageClickListener implements View.OnClickListener {

        int _postion;

        public OnImageClickListener(int position) {
            // Captured at bind time, so it names the row the cell showed when it was last bound.
            this._postion = position;
        }

        @Override
        public void onClick(View v) {
            // on selecting grid view image
            // launch album view activity
            Intent i = new Intent(m_Activity, GomsAlbumViewActivity.class);
            i.putExtra("position", _postion);
            m_Activity.startActivity(i);
        }
    }

}
