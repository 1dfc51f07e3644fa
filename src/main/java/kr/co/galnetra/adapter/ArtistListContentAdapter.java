/*
 * Feeds an artist list view from a list of ArtistBean. Each row shows the artist's name,
 * description and link text, plus a thumbnail fetched by URL with a loading placeholder. Rows are
 * recycled through a view holder kept in each row's tag, so getView inflates only when no old row
 * is offered and then rebinds every field. Tapping the link text hands that artist's URL to
 * DialogUtil.openPopupArtistDialog.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import kr.co.galnetra.camera.layer.ArtistListActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.ArtistBean;
import kr.co.galnetra.util.DialogUtil;

public class ArtistListContentAdapter extends BaseAdapter {
    private static final String TAG = "ArtistListContentAdapter";
    /**
     * Row count, taken once from the list size in the constructor, so later changes to that list
     * do not change it. It stays 0 with the context-only constructor, whose list is null, so no
     * row is ever requested.
     */
    int mArtistListCnt = 0;
    private LayoutInflater mInflater;
    private Context mContext;
    List<ArtistBean> mArtistList;
    private ArtistListActivity mArtistListActivity;
    
    public ArtistListContentAdapter(Context c) {
        mInflater = LayoutInflater.from(c);
        mContext = c;
    }
    
    public ArtistListContentAdapter(ArtistListActivity _artistListActivity,Context c, List<ArtistBean> artistList) {
        mArtistListActivity = _artistListActivity;
        mInflater = LayoutInflater.from(c);
        mContext = c;
        mArtistListCnt = artistList.size();
        mArtistList = artistList;
    }

    public int getCount() {
        return mArtistListCnt;
    }

    public Object getItem(int position) {
        return mArtistList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View mContentView, ViewGroup parent) {
        ArtistListContentViewHolder holder;
        if (mContentView == null) {
            mContentView = mInflater.inflate(R.layout.artist_list_content_item, null);
            holder = new ArtistListContentViewHolder();
            holder.artist_title = (TextView)mContentView.findViewById(R.id.tv_artist_title);
            holder.artist_desc = (TextView)mContentView.findViewById(R.id.tv_artist_desc);
            holder.artist_photo = (ImageView)mContentView.findViewById(R.id.iv_artist_photo);
            holder.artist_idx = (TextView)mContentView.findViewById(R.id.tv_artist_idx);

            holder.artist_url = (TextView)mContentView.findViewById(R.id.tv_artist_url);
            mContentView.setTag(holder);
        } else {
            holder = (ArtistListContentViewHolder) mContentView.getTag();
        }
        
        // Final so that the click listener below captures the artist of this row.
        final ArtistBean artist = mArtistList.get(position);

        holder.artist_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        UrlImageViewHelper.setUrlDrawable( holder.artist_photo, artist.getArtist_thumb(),R.drawable.loading);   
        
        holder.artist_title.setText( artist.getArtist_name() );
        holder.artist_desc.setText(artist.getArtist_desc());
        holder.artist_url.setText(artist.getArtist_url());
        
        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // a recycled row opens the URL of the artist it now shows rather than the old one.
        holder.artist_url.setOnClickListener(new View.OnClickListener() {
            
            @Override 
            public void onClick(View v) {
                DialogUtil.openPopupArtistDialog(mContext, artist.getArtist_url());
            }
        });
        return mContentView;
    }
}
