/*
 * Feeds a grid of square thumbnails from a list of image file paths. getView reuses the recycled
 * view when one is passed, decodes the file at that position to the configured width, crops it to
 * fill a width-by-width cell and attaches a click listener that holds the position. A tap opens
 * the album viewer with that position as the "position" int extra, so the viewer's indexing must
 * match the order of this list.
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

public class GomsAlbumImageAdapter extends BaseAdapter {

    private Activity m_Activity;
    private int m_ImageWidth;
    private ArrayList<String> m_FilePaths =  new ArrayList<String>();

    public GomsAlbumImageAdapter(Activity c, ArrayList<String> filepaths, int imageWidth) {
        m_Activity = c;
        m_FilePaths = filepaths;
        m_ImageWidth = imageWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView;
        if (convertView == null)
        {
            imageView = new ImageView(m_Activity);
        }
        else
        {
            imageView = (ImageView)convertView;
        }

        // The file is decoded again on every bind, on the UI thread the adapter runs on, even for
        // a recycled view, so scrolling back re-reads it.
        Bitmap image = ImageUtil.decodeFile(m_FilePaths.get(position),m_ImageWidth,m_ImageWidth);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(m_ImageWidth, m_ImageWidth));
        imageView.setImageBitmap(image);
        // A new listener replaces the previous one on each bind, so a recycled view carries the
        // position of the row it now shows.
        imageView.setOnClickListener(new OnImageClickListener(position));

        return imageView;
    }

    //이미지 클릭시 보조창 팝업
    class OnImageClickListener implements View.OnClickListener {

        int _postion;

        public OnImageClickListener(int position) {
            _postion = position;
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(m_Activity, GomsAlbumViewActivity.class);
            i.putExtra("position", _postion);
            m_Activity.startActivity(i);
        }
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

}
