/*
 * Shows the logged-in user's messages in a pull list, or an empty layout when the load returns
 * null. Each onResume asks ApiClient for the list with this fragment as its callback, and
 * onMessageListLoaded fills the view. The inflated root view and the adapter's backing list are
 * kept across calls, so a reload refreshes the same list in place.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Bean.MessageBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnMessageListListener;
import com.ixtalin.R;
import com.ixtalin.View.XList_View.XListView;
import com.ixtalin.adapter.MessageAdapter;

import java.util.List;

public class MessageListFragment extends BaseFragment implements OnMessageListListener {
	private View rootView;
	private LinearLayout emptyView;

	private XListView messageListView;
	private MessageAdapter messageAdapter;
	private List<MessageBean> messages;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated, and its views looked up, only once. Later calls return the
		// same view.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.me_wait_comment_layout, null);
			initViews();
		}
		return this.rootView;
	}

	private void initViews() {
		this.messageListView = ((XListView) this.rootView.findViewById(R.id.message_information_list));
		this.emptyView = ((LinearLayout) this.rootView.findViewById(R.id.message_information_empty_layout));
	}

	@Override
	public void onResume() {
		super.onResume();
        // Reloads on every resume, so coming back to this screen refreshes the list.
        loadMessages();
	}

	private void loadMessages() {
		// When no one is logged in, nothing is requested and the views keep their last state.
		if (BaseApplication.isLoggedIn()) {
			ApiClient apiClient = new ApiClient(getActivity());
            // A uid that is not a decimal integer makes parseInt throw NumberFormatException.
            int userId = Integer.parseInt(BaseApplication.getUid());
            apiClient.setMessageListCallback(this);
            apiClient.getMessageList(userId, 10, 1);
		}
	}
	
	@Override
	public void onMessageListLoaded(List<MessageBean> list) {
		// A null list shows only the empty layout.
		if (list == null) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.messageListView.setVisibility(View.GONE);
		} else {
			// The adapter keeps the first list, so later loads refill that list.
			if (this.messages == null) {
				this.messages = list;
			} else {
				this.messages.clear();
				this.messages.addAll(list);
			}
			this.emptyView.setVisibility(View.GONE);
			this.messageListView.setVisibility(View.VISIBLE);
	          if (this.messageAdapter == null)
	          {
	            this.messageAdapter = new MessageAdapter(getActivity(), this.messages);
	            this.messageListView.setAdapter(this.messageAdapter);
	          } else {
					this.messageAdapter.notifyDataSetChanged();
	            }
		}
	}
	
	
}
