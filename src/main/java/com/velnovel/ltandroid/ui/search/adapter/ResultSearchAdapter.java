/*
 * Shows a fixed four-section search summary in a RecyclerView: news, products, Q&A and events, in
 * that order. Each section has a header, a preview of at most two items, and a view-all link when
 * more results exist. setBean trims the SearchResult into four preview lists and refreshes the
 * view. Binding hands each holder its list and the category's total count, and that count decides
 * what is visible. Each holder's inner row adapter opens the detail screen for a tapped item,
 * while the view-all link opens that category's full list using the static searchString.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnovel.listadapter.listview.CommonAdapter;
import com.velnovel.listadapter.listview.HolderHelper;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.SearchResult;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;
import com.velnovel.ltandroid.ui.event.EventActivity;
import com.velnovel.ltandroid.ui.news.NewsActivity;
import com.velnovel.ltandroid.ui.products.ProductInfoActivity;
import com.velnovel.ltandroid.ui.search.SearchAnswerListActivity;
import com.velnovel.ltandroid.ui.search.SearchEventListActivity;
import com.velnovel.ltandroid.ui.search.SearchNewsListActivity;
import com.velnovel.ltandroid.ui.search.SearchProductListActivity;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

import java.util.ArrayList;
import java.util.List;

public class ResultSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * getItemViewType maps positions 0–3 one to one onto these constants, and onCreateViewHolder
   * picks the holder class from them.
   */
  private static final int ITEM_TYPE_NEWS = 1;
  private static final int ITEM_TYPE_PRODUCTS = 2;
  private static final int ITEM_TYPE_ANSWERS = 3;
  private static final int ITEM_TYPE_EVENT = 4;

  //搜索字符串
  private static String searchString;

  /**
   * Holds the last result passed to setBean. onBindViewHolder reads its total counts, so it must
   * be set before the RecyclerView binds any section.
   */
  private SearchResult bean;
  /**
   * Preview lists, each holding at most two items copied from bean by setBean and cleared for
   * every new result.
   */
  private List<New> newsList = new ArrayList<>();
  private List<Product> productsList = new ArrayList<>();
  private List<Question> answerList = new ArrayList<>();
  private List<Promote> eventList = new ArrayList<>();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LogUtils.e("onCreateViewHolder");
    // viewHolder would stay null for a type outside 1–4, but getItemViewType only returns those
    // four.
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case ITEM_TYPE_NEWS:
        // All four sections inflate the same item_result_search_news layout; only the holder class
        // differs, and with it the inner row adapter and row layout.
        viewHolder = new NewsViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_result_search_news, parent, false));
        break;
      case ITEM_TYPE_PRODUCTS:
        viewHolder = new ProductsViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_result_search_news, parent, false));
        break;
      case ITEM_TYPE_ANSWERS:
        viewHolder = new AnswersViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_result_search_news, parent, false));
        break;
      case ITEM_TYPE_EVENT:
        viewHolder = new EventViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_result_search_news, parent, false));
        break;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    LogUtils.e("onBindViewHolder");
    // position is not used. Dispatch goes by holder class, pairing each holder with its own
    // preview list and the matching total from bean. The total, not the list size, drives the
    // view-all link, so a total of 9 with two previews still shows it.
    if (holder instanceof NewsViewHolder) {
      ((NewsViewHolder) holder).setData(newsList, bean.getNewsCount());
    } else if (holder instanceof ProductsViewHolder) {
      ((ProductsViewHolder) holder).setData(productsList, bean.getProductCount());
    } else if (holder instanceof AnswersViewHolder) {
      ((AnswersViewHolder) holder).setData(answerList, bean.getQuestionCount());
    } else if (holder instanceof EventViewHolder) {
      ((EventViewHolder) holder).setData(eventList, bean.getPromoteCount());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The initial value is only a fallback, since getItemCount fixes positions at 0–3.
    int type = ITEM_TYPE_NEWS;
    switch (position) {
      case 0:
        type = ITEM_TYPE_NEWS;
        break;
      case 1:
        type = ITEM_TYPE_PRODUCTS;
        break;
      case 2:
        type = ITEM_TYPE_ANSWERS;
        break;
      case 3:
        type = ITEM_TYPE_EVENT;
        break;
    }
    return type;
  }

  @Override
  public int getItemCount() {
    // There are always four sections, even when a category has no results. An empty section hides
    // its header and link instead of being removed.
    return 4;
  }

  /**
   * This writes a static field, so the value is shared by every ResultSearchAdapter instance. It
   * is what all four holders' view-all clicks pass to the list activities.
   */
  public void setSearchString(String searchString) {
    ResultSearchAdapter.searchString = searchString;
  }

  public void setBean(SearchResult bean) {
    // Clearing first keeps the previews from piling up items across repeated searches.
    this.clearList();
    this.bean = bean;
    //资讯
    int newsCount = bean.getNewsCount();
    LogUtils.e("newsCount" + newsCount);
    // With a count of 2 or more, the first two items are taken; with a count of 1, the whole list.
    // For example, newsCount 5 adds news[0] and news[1], newsCount 1 adds the single item, and 0
    // adds nothing. The count is trusted against the list, so getNews() must hold at least two
    // entries whenever newsCount is 2 or more.
    if (newsCount >= 2) {
      // addAll copies the two references into newsList, so the preview does not stay a view over
      // bean's list.
      newsList.addAll(bean.getNews().subList(0, 2));
    } else if (newsCount > 0 && newsCount < 2) {
      newsList.addAll(bean.getNews());
    }
    LogUtils.e("newsList.size" + newsList.size());
    //问答
    int questionCount = bean.getQuestionCount();
    LogUtils.e("questionCount" + questionCount);
    // The same two-item rule applies to questions, products and events, each checked against its
    // own count.
    if (questionCount >= 2) {
      answerList.addAll(bean.getQuestion().subList(0, 2));
    } else if (questionCount > 0 && questionCount < 2) {
      answerList.addAll(bean.getQuestion());
    }
    LogUtils.e("answerList.size" + answerList.size());
    int productCount = bean.getProductCount();
    LogUtils.e("productCount" + productCount);
    if (productCount >= 2) {
      productsList.addAll(bean.getProduct().subList(0, 2));
    } else if (productCount > 0 && productCount < 2) {
      productsList.addAll(bean.getProduct());
    }
    LogUtils.e("productsList.size" + productsList.size());
    //活动
    int eventCount = bean.getPromoteCount();
    LogUtils.e("eventCount" + eventCount);
    if (eventCount >= 2) {
      eventList.addAll(bean.getPromote().subList(0, 2));
    } else if (eventCount > 0 && eventCount < 2) {
      eventList.addAll(bean.getPromote());
    }
    LogUtils.e("eventList.size" + eventList.size());
    // One full refresh rebinds all four fixed sections with the new previews and totals.
    notifyDataSetChanged();
  }

  /**
   * Only empties the preview lists. bean and the displayed holders keep their state until the next
   * bind.
   */
  public void clearList() {
    newsList.clear();
    productsList.clear();
    answerList.clear();
    eventList.clear();
  }


  /**
   * Holder for position 0. Its ListView adapter is created once per holder and refilled on each
   * bind.
   */
  private static class NewsViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private TextView mTextView;
    private TextView mTvName;
    private ListView mListView;
    private NewAdapter<New> adapter;

    NewsViewHolder(View view) {
      super(view);
      mTextView = (TextView) view.findViewById(R.id.mTextView);
      mTvName = (TextView) view.findViewById(R.id.mTvName);
      mListView = (ListView) view.findViewById(R.id.mListView);
      adapter = new NewAdapter<>(view.getContext());
      mListView.setAdapter(adapter);
      // Only the view-all link is clickable at this level; item rows get their listener from
      // NewAdapter.
      mTextView.setOnClickListener(this);
    }

    /**
     * There are three cases by totalCount. A total of 0 hides the header and link and empties the
     * list; 1 or 2 shows the header and previews only; 3 or more also shows the link, so 7 gives
     * "查看全部7条资讯搜索结果". Each branch sets both visibilities because the same holder is rebound after
     * every setBean.
     */
    void setData(List<New> list, int totalCount) {
      mTvName.setText("资讯");
      if (totalCount == 0) {
        adapter.clearDatas();
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.GONE);
        LogUtils.e("资讯 0");
      } else if (totalCount > 0 && totalCount <= 2) {
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.VISIBLE);
        adapter.clearDatas();
        adapter.addDatas(list);
        LogUtils.e("资讯 2");
      } else {
        mTextView.setVisibility(View.VISIBLE);
        mTvName.setVisibility(View.VISIBLE);
        mTextView.setText("查看全部" + totalCount + "条资讯搜索结果");
        adapter.clearDatas();
        adapter.addDatas(list);
        LogUtils.e("资讯 3");
      }
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.mTextView:
          // Opens the full news list for the static searchString, so it reflects whatever
          // setSearchString last stored on any instance.
          SearchNewsListActivity.actionStart(view.getContext(), searchString);
          break;
      }
    }

    /**
     * Each holder declares its own list adapter with a different row layout. context here comes
     * from CommonAdapter.
     */
    class NewAdapter<C> extends CommonAdapter<C> implements View.OnClickListener {
      private RelativeDateFormat dateFormat = new RelativeDateFormat();

      NewAdapter(Context context) {
        super(context, R.layout.item_search_news);
      }

      @Override
      public void getView(int position, HolderHelper.ViewHolder viewHolder, C bean) {
        New news = (New) bean;
        viewHolder.getTextView(R.id.mTvTitle).setText(news.getTitle());
        viewHolder.getTextView(R.id.mTvScanNum).setText(news.getViewCount() + "浏览");
        ImageHelper.loadImageToView(context, news.getFilePath(), viewHolder.getImageView(R.id.mIvImage));
        viewHolder.getTextView(R.id.mTvTime).setText(dateFormat.format(news.getCreatedAt()));
        View contentView = viewHolder.getView(R.id.mRlContent);
        contentView.setOnClickListener(this);
        // The item is stored under a keyed tag on the row's content view so that the single shared
        // onClick can recover which row was tapped.
        contentView.setTag(R.id.mRlContent, news);
      }

      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.mRlContent:
            New news = (New) view.getTag(R.id.mRlContent);
            NewsActivity.actionStart(context, news);
            break;
        }
      }
    }
  }

  /**
   * Holder for position 1, built like the news holder. It also keeps its root view as contentView
   * and makes it visible when the total is nonzero.
   */
  private static class ProductsViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private View contentView;
    private TextView mTextView;
    private TextView mTvName;
    private ListView mListView;
    private ProductAdapter<Product> adapter;

    ProductsViewHolder(View view) {
      super(view);
      contentView = view;
      mTextView = (TextView) view.findViewById(R.id.mTextView);
      mTvName = (TextView) view.findViewById(R.id.mTvName);
      mListView = (ListView) view.findViewById(R.id.mListView);
      adapter = new ProductAdapter<>(view.getContext());
      mListView.setAdapter(adapter);
      mTextView.setOnClickListener(this);
    }

    void setData(List<Product> list, int totalCount) {
      mTvName.setText("产品库");
      // A zero total hides the header and link and empties the list; contentView is only touched
      // in the nonzero branches. A total of 4 gives the link text "查看全部4条产品库搜索结果" above the two
      // previews.
      if (totalCount == 0) {
        adapter.clearDatas();
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.GONE);
      } else if (totalCount > 0 && totalCount <= 2) {
        contentView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.VISIBLE);
        adapter.clearDatas();
        adapter.addDatas(list);
      } else {
        contentView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mTvName.setVisibility(View.VISIBLE);
        mTextView.setText("查看全部" + totalCount + "条产品库搜索结果");
        adapter.clearDatas();
        adapter.addDatas(list);
      }
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.mTextView:
          SearchProductListActivity.actionStart(view.getContext(), searchString);
          break;
      }
    }

    class ProductAdapter<C> extends CommonAdapter<C> implements View.OnClickListener {

      ProductAdapter(Context context) {
        // Product rows use item_search_product, so they differ from news rows even though the
        // section layout is shared.
        super(context, R.layout.item_search_product);
      }

      @Override
      public void getView(int position, HolderHelper.ViewHolder viewHolder, C bean) {
        Product product = (Product) bean;
        viewHolder.getTextView(R.id.mTvTitle).setText(product.getName());
        // In this row, mTvScanNum holds the price-offer count and mTvTime holds the favorite
        // count, not a view count and a time.
        viewHolder.getTextView(R.id.mTvScanNum).setText(product.getPriceCount() + "条商家报价");
        ImageHelper.loadImageToView(context, product.getFilePath(), viewHolder.getImageView(R.id.mIvImage));
        viewHolder.getTextView(R.id.mTvTime).setText(product.getFavoriteCount() + "收藏");

        View contentView = viewHolder.getView(R.id.mRlContent);
        contentView.setOnClickListener(this);
        contentView.setTag(R.id.mRlContent, product);
      }

      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.mRlContent:
            // Recovers the product stored under the mRlContent key in getView and opens its detail
            // screen.
            Product product = (Product) view.getTag(R.id.mRlContent);
            ProductInfoActivity.actionStart(context, product);
            break;
        }
      }
    }
  }

  /**
   * Holder for position 2, showing questions. It mirrors the products holder, with its own link
   * text and QuestionAdapter rows.
   */
  private static class AnswersViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private View contentView;
    private TextView mTextView;
    private TextView mTvName;
    private ListView mListView;
    private QuestionAdapter<Question> adapter;

    AnswersViewHolder(View view) {
      super(view);
      contentView = view;
      mTextView = (TextView) view.findViewById(R.id.mTextView);
      mTvName = (TextView) view.findViewById(R.id.mTvName);
      mListView = (ListView) view.findViewById(R.id.mListView);
      adapter = new QuestionAdapter<>(view.getContext());
      mListView.setAdapter(adapter);
      mTextView.setOnClickListener(this);
    }

    /**
     * As in the other sections, a total of 1 or 2 shows only the previews. For example, 2
     * questions show both rows and no link.
     */
    void setData(List<Question> list, int totalCount) {
      mTvName.setText("问答");
      if (totalCount == 0) {
        adapter.clearDatas();
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.GONE);
      } else if (totalCount > 0 && totalCount <= 2) {
        contentView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.VISIBLE);
        adapter.clearDatas();
        adapter.addDatas(list);
      } else {
        contentView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mTvName.setVisibility(View.VISIBLE);
        mTextView.setText("查看全部" + totalCount + "条问答搜索结果");
        adapter.clearDatas();
        adapter.addDatas(list);
      }
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.mTextView:
          // Links to the full Q&A search list with the shared static search string.
          SearchAnswerListActivity.actionStart(view.getContext(), searchString);
          break;
      }
    }

    class QuestionAdapter<C> extends CommonAdapter<C> implements View.OnClickListener {
      private RelativeDateFormat dateFormat = new RelativeDateFormat();

      QuestionAdapter(Context context) {
        super(context, R.layout.item_search_answers);
      }

      @Override
      public void getView(int position, HolderHelper.ViewHolder viewHolder, C bean) {
        Question question = (Question) bean;
        viewHolder.setText(R.id.mTvTitle, question.getTitle());
        viewHolder.setText(R.id.mTvAnswerNum, question.getAnswerCount() + "人回答");
        viewHolder.setText(R.id.mTvPublishTime, "发布时间：" + dateFormat.format(question.getCreatedAt()));
        View contentView = viewHolder.getView(R.id.mRlContent);
        contentView.setTag(R.id.mRlContent, question);
        contentView.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.mRlContent:
            Question question = (Question) view.getTag(R.id.mRlContent);
            AnswersQuestionsActivity.actionStart(context, question);
            break;
        }
      }
    }
  }

  /**
   * Holder for position 3, showing Promote items and mirroring the other holders. Its rows show
   * name, image and creation time, and the favorite count fills mTvScanNum.
   */
  private static class EventViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private View contentView;
    private TextView mTextView;
    private TextView mTvName;
    private ListView mListView;
    private PromoteAdapter<Promote> adapter;

    EventViewHolder(View view) {
      super(view);
      contentView = view;
      mTextView = (TextView) view.findViewById(R.id.mTextView);
      mTvName = (TextView) view.findViewById(R.id.mTvName);
      mListView = (ListView) view.findViewById(R.id.mListView);
      adapter = new PromoteAdapter<>(view.getContext());
      mListView.setAdapter(adapter);
      mTextView.setOnClickListener(this);
    }

    void setData(List<Promote> list, int totalCount) {
      mTvName.setText("活动");
      if (totalCount == 0) {
        adapter.clearDatas();
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.GONE);
      } else if (totalCount > 0 && totalCount <= 2) {
        contentView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.GONE);
        mTvName.setVisibility(View.VISIBLE);
        adapter.clearDatas();
        adapter.addDatas(list);
      } else {
        contentView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mTvName.setVisibility(View.VISIBLE);
        // For example, a totalCount of 12 shows "查看全部12条活动搜索结果" alongside the first two events.
        mTextView.setText("查看全部" + totalCount + "条活动搜索结果");
        adapter.clearDatas();
        adapter.addDatas(list);
      }
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.mTextView:
          SearchEventListActivity.actionStart(view.getContext(), searchString);
          break;
      }
    }

    class PromoteAdapter<C> extends CommonAdapter<C> implements View.OnClickListener {
      private RelativeDateFormat dateFormat = new RelativeDateFormat();

      PromoteAdapter(Context context) {
        super(context, R.layout.item_search_event);
      }

      @Override
      public void getView(int position, HolderHelper.ViewHolder viewHolder, C bean) {
        Promote promote = (Promote) bean;
        viewHolder.setText(R.id.mTvTitle, promote.getName());
        ImageHelper.loadImageToView(context, promote.getFilePath(), viewHolder.getImageView(R.id.mIvImage));
        viewHolder.setText(R.id.mTvTime, dateFormat.format(promote.getCreatedAt()));
        viewHolder.setText(R.id.mTvScanNum, promote.getFavoriteCount() + "人参与");
        View contentView = viewHolder.getView(R.id.mRlContent);
        contentView.setTag(R.id.mRlContent, promote);
        contentView.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.mRlContent:
            Promote promote = (Promote) view.getTag(R.id.mRlContent);
            // Opens EventActivity with the tapped Promote, using the adapter's context rather than
            // the clicked view's.
            EventActivity.actionStart(context, promote);
            break;
        }
      }
    }
  }
}
