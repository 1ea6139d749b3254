/*
 * Fills a grid with background choices, one cell per BackgroundItem, and outlines the one
 * currently chosen. The constructor receives the current choice once, as resourcePath and
 * drawableImg. Both are public fields, so a caller can change them, and the highlight moves when
 * cells are next drawn. getView reuses recycled cells through a ViewHolder stored as the view tag.
 * It sets both the border and the image on every call, so a reused cell never keeps another item's
 * state.
 */
package livewallpaper.water.hd.code;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wellarex.livewallpaper.R;

import java.util.ArrayList;

public class GridViewBackgroundAdapter extends ArrayAdapter<BackgroundItem> {
    ArrayList<BackgroundItem> mLstBackground = new ArrayList<BackgroundItem>();
    Context mContext;
    View rowView;
    int mLayoutID;
    public int drawableImg;
    public String resourcePath;

    public GridViewBackgroundAdapter(Context context, int resource,
                                     ArrayList<BackgroundItem> objects, String resourcePath, int drawableImg) {
        super(context, resource, objects);
        this.mContext = context;
        this.mLstBackground = objects;
        this.mLayoutID = resource;
        this.resourcePath = resourcePath;
        this.drawableImg = drawableImg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        /* reuse the recycled view or inflate a new one from my layout */
        View rowView = convertView;


        /* ViewHolder buffers the assets (images and text fields) into a view that needs to be drawn.*/
        ViewHolder viewHolder;
        if (rowView == null) {
            LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflate.inflate(mLayoutID, null);

            //configure view holder

            viewHolder = new ViewHolder();
            //set up image view
            viewHolder.imgIcon = (ImageView) rowView.findViewById(R.id.img_icon);
            viewHolder.viewBorder = rowView.findViewById(R.id.view_border);
            rowView.setTag(viewHolder);
        } else {
            // Views handed back here were inflated by the branch above, so their tag is the
            // ViewHolder set there.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //highlight the currently selected background
        BackgroundItem dataItem = mLstBackground.get(position);
        // && binds tighter than ||, so an item is active when its real path is non-empty and
        // equals resourcePath ignoring case, or when its drawable id equals drawableImg. For
        // example, with drawableImg set to background_org_2 and resourcePath empty, only the
        // second CreateData entry is outlined.
        if(dataItem.getPathRealResource() != "" && dataItem.getPathRealResource().equalsIgnoreCase(this.resourcePath) || dataItem.getImgDrawable() == this.drawableImg){
            viewHolder.viewBorder.setBackgroundResource(R.drawable.border_image_active);
        }
        else{
            viewHolder.viewBorder.setBackgroundResource(R.drawable.border_image);
        }

        //set up image
        if (dataItem.getPathResource() == ""){
            viewHolder.imgIcon.setImageResource(mLstBackground.get(position).getImgResource());
        }
        else
        {
            Glide.with(mContext).load(Uri.parse(dataItem.getPathResource())).into(viewHolder.imgIcon );
        }


        return rowView;
    }

    //view holder class to hold assets

    public class ViewHolder {
        public ImageView imgIcon;
        public View viewBorder;
    }
}
