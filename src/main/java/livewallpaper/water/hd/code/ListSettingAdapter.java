/*
 * Shows the settings menu as rows of title, description and circular icon, one row per
 * SettingItem, such as those built by CreateData.getListSettings. Recycled rows carry their
 * ViewHolder as the view tag, so findViewById runs only when a row is first inflated. Text, border
 * color and icon are set on every call so that a reused row shows its current item.
 */
package livewallpaper.water.hd.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellarex.livewallpaper.R;

import java.util.ArrayList;

import livewallpaper.water.hd.view.CircleImageView;

public class ListSettingAdapter extends ArrayAdapter<SettingItem> {
    ArrayList<SettingItem> mLstSetting = new ArrayList<SettingItem>();
    Context mContext;
    View rowView;
    int mLayoutID;

    public ListSettingAdapter(Context context, int resource,
                          ArrayList<SettingItem> objects) {
        super(context, resource, objects);

        this.mContext = context;
        this.mLstSetting = objects;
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
            viewHolder.txtDesc = (TextView) rowView.findViewById(R.id.txv_desc);
            viewHolder.imgIcon = (CircleImageView) rowView.findViewById(R.id.img_icon);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //set up textView
        SettingItem dataItem = mLstSetting.get(position);

        viewHolder.txtName.setText(dataItem.getName());
        viewHolder.txtDesc.setText(dataItem.getDesc());
        // getColor returns the R.color id that CreateData supplies, which is why it goes to the
        // resource-taking border setter.
        viewHolder.imgIcon.setBorderColorResource(dataItem.getColor());
        // The icon is loaded as a drawable resource id. centerCrop scales it to fill the view, and
        // crossFade fades it in when loading finishes.
        Glide.with(mContext).load(Integer.valueOf(dataItem.getIcon())).centerCrop().crossFade().into(viewHolder.imgIcon);
        return rowView;
    }

    //view holder class to hold assets

    class ViewHolder {
        TextView txtName;
        TextView txtDesc;
        CircleImageView imgIcon;
    }
}
