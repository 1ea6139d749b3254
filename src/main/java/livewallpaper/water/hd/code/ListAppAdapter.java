package livewallpaper.water.hd.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellarex.livewallpaper.R;

import java.util.ArrayList;

/**
 * Rows of app name and icon. Local entries from CreateData have an empty image URL and a drawable;
 * entries from AppDAL have a URL and image 0.
 */
public class ListAppAdapter extends ArrayAdapter<AppItem> {
    ArrayList<AppItem> mLstApp = new ArrayList<AppItem>();
    Context mContext;
    View rowView;
    int mLayoutID;
    public ImageLoader imageLoader;

    public ListAppAdapter(Context context, int resource,
                          ArrayList<AppItem> objects) {
        super(context, resource, objects);
        imageLoader = new ImageLoader(context.getApplicationContext());
        this.mContext = context;
        this.mLstApp = objects;
        this.mLayoutID = resource;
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
            viewHolder.txtName = (TextView) rowView.findViewById(R.id.txv_name);
            viewHolder.imgIcon = (ImageView) rowView.findViewById(R.id.img_icon);

            rowView.setTag(viewHolder);
        } else {
            // Rows are only inflated here, so the recycled tag is always this ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //set up textView
        AppItem dataItem = mLstApp.get(position);

        viewHolder.txtName.setText(dataItem.getName());

        //set up image: local drawable when there is no image url
        if(dataItem.getUrlImage() == ""){
            // The drawable id is boxed as an Integer so Glide loads it as a resource id, not as a
            // URL string.
            Glide.with(mContext).load(Integer.valueOf(dataItem.getImage())).centerCrop().crossFade().into(viewHolder.imgIcon);
        }else{
            Glide.with(mContext).load(dataItem.getUrlImage()).centerCrop().crossFade().into(viewHolder.imgIcon);
        }
        return rowView;
    }

    //view holder class to hold assets

    class ViewHolder {
        TextView txtName;
        ImageView imgIcon;
    }
}
