/*
 * Shows MessageBean items in message_list_item rows with title, formatted time and summary. Rows
 * are recycled through a MessageViewHolder stored in each view's tag. The list is used by
 * reference, so callers change it and then notify the adapter.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Bean.MessageBean;
import com.ixtalin.Utils.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private Context context;
	private List<MessageBean> messages;
	private MessageViewHolder holder;
	
	public MessageAdapter(Context context,List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;          
    }
    
    @Override
	public int getCount() {
		return messages.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation and view lookup happen only for new rows; recycled rows reuse the holder from
		// their tag.
		if(convertView==null){
			convertView =  LayoutInflater.from(context).inflate(R.layout.message_list_item, null);    
			holder = new MessageViewHolder(this);   		 
			holder.titleView = (TextView) convertView.findViewById(R.id.message_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.message_time);   
			holder.summaryView = (TextView) convertView.findViewById(R.id.message_summary);  
			
			convertView.setTag(holder);     	
		}else{
			holder = (MessageViewHolder) convertView.getTag();
		}
		if(messages.size()>0){	
			holder.titleView.setText(messages.get(position).getTitle());
			// The raw time value is turned into display text by DateUtils.formatTimestamp with a
			// month, day and time pattern.
			holder.timeView.setText(DateUtils.formatTimestamp(messages.get(position).getTime(),"MM月dd日 HH:mm"));
			holder.summaryView.setText(messages.get(position).getSummary());
		}
		return convertView;
	}

}
