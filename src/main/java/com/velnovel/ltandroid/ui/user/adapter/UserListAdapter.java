/*
 * Shows a user's follow or fan list and lets each row follow that person over HTTP. A tap on the
 * row opens AnotherPersonActivity for the row's user id. A tap on the follow icon stores the
 * friend id in a field and issues a GET through HttpHelper with this adapter as callback.
 * HttpHelper then calls setLoadParams to add the id and onDataLoaded to report the result as a
 * toast. The field must be set before GET runs, since the parameters are read from it rather than
 * passed along.
 */
package com.velnovel.ltandroid.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.FriendList;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.user.AnotherPersonActivity;

/**
 * 个人资料--关注和粉丝 用户列表
 */
public class UserListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T>
        implements View.OnClickListener, HttpHelper.IHttpAction {

    public UserListAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the friend id from the most recent follow tap, as text; setLoadParams reads it when
     * the request is built.
     */
    private String friendId;

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_user_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FriendList.FriendBean bean = (FriendList.FriendBean) mList.get(position);

        // bean.getUser() is dereferenced with no null check, so every row needs a user.
        ImageHelper.loadImageToView(context, bean.getUser().getFilePath(), holder.getImageView(R.id.mIvHead));

        holder.setTextView(R.id.mTvName, bean.getUser().getNickname());

        ImageView mIvFollow = holder.getImageView(R.id.mIvFollow);
        // The follow icon and the row container each carry the same bean under their own id, so
        // onClick can tell the two taps apart by view id and still reach the row's data.
        mIvFollow.setTag(R.id.mIvFollow, bean);
        mIvFollow.setOnClickListener(this);

        View mRlContent = holder.get(R.id.mRlContent);
        mRlContent.setTag(R.id.mRlContent,bean);
        mRlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvFollow:
                FriendList.FriendBean bean = (FriendList.FriendBean) v.getTag(R.id.mIvFollow);
                friendId = String.valueOf(bean.getFriendId());
                // NET_WORK_TWO is echoed back to setLoadParams and onDataLoaded, which switch on it to add
                // friendId and pick the toast.
                GET(API.URL_FRIEND_ADD, HttpNumber.NET_WORK_TWO, BaseEntity.class);
                break;
            case R.id.mRlContent:
                FriendList.FriendBean rowBean = (FriendList.FriendBean) v.getTag(R.id.mRlContent);
                // The profile opens by user id, whereas the follow tap sends the friend id.
                AnotherPersonActivity.actionStart(context, String.valueOf(rowBean.getUserId()));
                break;
        }
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_TWO:
                builder.setParam("friendId", friendId);
                break;
            case HttpNumber.NET_WORK_THREE:
                builder.setParam("friendId", friendId);
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum,
                         Exception error) {
        // Any failed request, whatever its number, shows the same generic network error toast.
        if(!isSucceed){
            showToast("网络异常");
        } else {
            switch (netWorkNum) {
                case HttpNumber.NET_WORK_TWO:
                    BaseEntity addBean = (BaseEntity) response;
                    // A reply that arrives but reports failure shows the server's message instead
                    // of the success text.
                    if (addBean.isSuccess()) {
                        showToast("关注成功");
                    } else {
                        showToast(addBean.getMsg());
                    }
                    break;
                case HttpNumber.NET_WORK_THREE:
                    BaseEntity destroyBean = (BaseEntity) response;
                    if (destroyBean.isSuccess()) {
                        showToast("取消关注成功");
                    } else {
                        showToast(destroyBean.getMsg());
                    }
                    break;
            }
        }
    }

    private void showToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every request here is a GET whose result is parsed into clz and delivered back to this
     * adapter under netWorkNum.
     */
    protected void GET(String url, int netWorkNum, Class clz) {
        HttpHelper.getInstance().loadData(
                HttpHelper.Method.GET, url, this, netWorkNum, clz);
    }
}
