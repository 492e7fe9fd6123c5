/*
 * Shows one book's details, loaded by BookPresenter for the id and source taken from the intent
 * extras "bookid" and "sou". The presenter answers through onBookDetailLoaded, which stores the
 * book, its latest update, its catalog entry and its recommendations in fields, then fills the
 * info, update and recommendation views. The buttons act on those stored fields: reading opens
 * ReadActivity, the catalog row asks the presenter for the chapter list, and adding to the shelf
 * needs a login token. A successful add disables the button and posts a BookShelfChangedEvent.
 * Tapping a recommendation reloads this same screen for that book.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.BookDetailEntity;
import com.app.readbook.bean.Catalogs;
import com.app.readbook.bean.Like;
import com.app.readbook.bean.News;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.ui.adapter.BookPreviewRecommendAdapter;
import com.app.readbook.ui.views.ExpandableTextView;
import com.app.readbook.ui.views.WrapHeightGridView;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.ScreenUtil;
import com.app.readbook.utils.StatusBarUtil;
import com.app.readbook.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import unnamed.BookDetailView;
import unnamed.BookPresenter;
import unnamed.BookShelfChangedEvent;
import unnamed.ApiResponse;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserSession;

public class BookDetailActivity extends BaseActivity<BookPresenter> implements BookDetailView{

    @BindView(R.id.btn_back)
    public LinearLayout btn_back;

    @BindView(R.id.iv_icon)
    public RoundedImageView iv_icon;

    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.tv_intro)
    public TextView tv_intro;

    @BindView(R.id.tv_gname)
    public TextView tv_gname;

    @BindView(R.id.tv_gname_content)
    public TextView tv_gname_content;

    @BindView(R.id.tv_number)
    public TextView tv_number;

    @BindView(R.id.tv_nature)
    public TextView tv_nature;

    @BindView(R.id.tv_price)
    public TextView tv_price;

    @BindView(R.id.tv_updatatitle)
    public TextView tv_updatatitle;

    @BindView(R.id.tv_updatatime)
    public TextView tv_updatatime;

    @BindView(R.id.btn_add_shelf)
    public Button btn_add_shelf;

    @BindView(R.id.btn_read)
    public Button btn_read;

    @BindView(R.id.tv_desc)
    public ExpandableTextView tv_desc;

    @BindView(R.id.wgvDpRecommend)
    public WrapHeightGridView wgvDpRecommend;

    @BindView(R.id.rl_commends)
    public RelativeLayout rl_commends;

    @BindView(R.id.book_detail_container)
    public SmartRefreshLayout book_detail_container;


    public BookPreviewRecommendAdapter recommendAdapter;//适配器

    /**
     * Overwritten when a recommendation is tapped, so refresh, the catalog row and the shelf
     * button all act on the book now shown.
     */
    public String bookId;

    /**
     * Sent unchanged with every detail request, including requests for recommended books.
     */
    public String source;

    public Book book;

    public News news;

    public Catalogs catalogs;


    /**
     * Replaced by a new list on every detail load, and null until the first one.
     */
    public ArrayList<Like> likes;




    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public BookPresenter createPresenter() {
        return new BookPresenter(this);
    }


    @Override
    public void initViews() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindListeners();

        //获得传值
        Intent intent = getIntent();
        // A missing or empty "bookid" makes requestBookDetail close the screen at once.
        bookId = intent.getStringExtra("bookid");
        source= intent.getStringExtra("sou");

        //请求详情数据
        requestBookDetail();

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.hideFakeStatusBarView(this);
    }

    /**
     * Guards every load, whether the call comes from startup, a refresh or a tapped
     * recommendation: a null or empty id ends the activity instead of sending a request.
     */
    public final void requestBookDetail() {
        if (bookId==null||bookId.length()==0){
            finish();
            return;
        }
        presenter.loadBookDetail(bookId,source);
    }

    /**
     * The description view gets the screen width minus 20 dp as its text width. For example, if
     * dp2px(20f) gives 60 px, a 1080 px display leaves 1020 px for the text.
     */
    public final void bindListeners() {

        //拿到屏幕的宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        //减去边距

        width = width - ScreenUtil.dp2px(20f);

        //刷新监听
        book_detail_container.setEnableLoadMore(false);
        // A pull reloads the current bookId. finishRefresh(2000) stops the spinner two seconds
        // later, whatever the response.
        book_detail_container.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestBookDetail();
                refreshLayout.finishRefresh(2000);
            }
        });



        //这里是处理text的宽度

        tv_desc.initWidth(width);
        // The description collapses to three lines, with the expand and collapse suffixes in the
        // primary colour.
        tv_desc.setMaxLines(3);
        tv_desc.setOpenSuffixColor(getResources().getColor(R.color.colorPrimary));
        tv_desc.setCloseSuffixColor(getResources().getColor(R.color.colorPrimary));


        //开始阅读
        btn_read.setOnClickListener(new View.OnClickListener() {
            // book and catalogs stay null until the first detail response (catalogs also for a
            // book with no chapters), and a tap then does nothing; book.id must parse as an int.
            @Override
            public void onClick(View v) {
                if (book==null || catalogs==null){
                    return;
                }
                //打开阅读器
                String chapterid=catalogs.getId();

                BookBaseInfo bookBaseInfo=new BookBaseInfo();
                bookBaseInfo.author=book.author;
                bookBaseInfo.title=book.name;
                bookBaseInfo.bookId=Integer.parseInt(book.id);
                // AppUtils.getHistoryBook gets the book id and the catalog's id as the chapter id.
                // Its result becomes the third argument of ReadActivity.createIntent.
                Intent intent=ReadActivity.createIntent(BookDetailActivity.this,bookBaseInfo,AppUtils.getHistoryBook(book.id,chapterid));

                startActivity(intent);

            }
        });

        rl_commends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the chapter list for the current bookId; the false flag is passed to
                // the presenter as it is.
                presenter.loadCatalog(bookId,false);
            }
        });


        //加入书架
        btn_add_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token shows a login prompt and sends no request.
                if (UserSession.token==null || UserSession.token.length()==0){
                    showToast("请先登录");
                }else{
                    presenter.addToBookshelf(bookId);
                }


            }
        });

    }

    /**
     * Posts a new BookShelfChangedEvent, so LiveEventBus observers of that type hear that the
     * shelf changed.
     */
    public void notifyBookShelfChanged() {
        LiveEventBus.get(BookShelfChangedEvent.class).post(new BookShelfChangedEvent());
    }

    /**
     * Assumes getData() returns an entity. Book, news and catalog may each be null, and the info
     * and update methods skip their part when their field is null. All fields are set before the
     * show calls run, because each show method reads fields, not arguments.
     */
    @Override
    public void onBookDetailLoaded(ApiResponse<BookDetailEntity> response) {
        //读取数据
        BookDetailEntity entity= response.getData();
        book=entity.getBook();
        news=entity.getNews();
        catalogs=entity.getCatalog();
        // likes is replaced on every load, so a book with no recommendations shows none.
        likes=new ArrayList<>();
        if (entity.getLikes()!=null && entity.getLikes().size()>0){
            likes.addAll(entity.getLikes());
        }

        //展示书的基本信息
        showBookInfo();

        //更新信息
        showUpdateInfo();

        //喜欢
        showRecommendList();

    }

    /**
     * Builds the book info from the stored book and opens ChapterMenuListActivity with it under
     * the extra "BookBaseInfo". A null book, or an id that does not parse as an int, throws inside
     * the try; the catch prints the trace and opens nothing.
     */
    @Override
    public void openChapterMenu() {


        try {

            BookBaseInfo bookBaseInfo=new BookBaseInfo();
            bookBaseInfo.bookId=Integer.parseInt(book.id);
            bookBaseInfo.title=book.name;
            bookBaseInfo.author=book.author;

            Intent intent=new Intent(BookDetailActivity.this, ChapterMenuListActivity.class);
            intent.putExtra("BookBaseInfo",bookBaseInfo);

            startActivity(intent);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Gives the button the same disabled grey look that showBookInfo uses for a book already on
     * the shelf, then posts the shelf event.
     */
    @Override
    public void onAddedToBookshelf() {
        showToast("添加成功");
        btn_add_shelf.setText("已添加");
        btn_add_shelf.setTextColor(AppUtils.getColor(R.color.text_white));
        btn_add_shelf.setBackgroundColor(AppUtils.getColor(R.color.aphla_gray_white));
        btn_add_shelf.setEnabled(false);
        notifyBookShelfChanged();
    }

    public final void showBookInfo() {
        if (book!=null){
            Glide.with(BookDetailActivity.this).load(book.icon).into(iv_icon);
            tv_name.setText(book.name);
            tv_intro.setText(book.author);
            tv_gname.setText(book.group_name);


            // The length goes through AppUtils.ToWan and gets the 万 suffix.
            tv_number.setText(AppUtils.ToWan(book.length)+"万");
            String status;
            // A book_type of "1" shows the finished label and any other value shows the ongoing
            // label; the label goes into tv_gname_content.
            if (book.book_type.equals("1")){
                status="已完结";
            }else{
                status="连载中";
            }
            tv_price.setText(book.chapter_price+"爱读币/章节");
            tv_desc.setOriginalText(book.introduction);

            tv_gname_content.setText(status);


            if (book.onBookshelf){
                btn_add_shelf.setText("已添加");
                btn_add_shelf.setTextColor(AppUtils.getColor(R.color.text_white));
                btn_add_shelf.setBackgroundColor(AppUtils.getColor(R.color.aphla_gray_white));
                btn_add_shelf.setEnabled(false);
            }else{
                btn_add_shelf.setText("添加到书架");
                btn_add_shelf.setEnabled(true);
            }
        }

    }

    public final void showUpdateInfo() {
        if (news!=null){
            tv_updatatitle.setText(news.getName());
            tv_updatatime.setText("更新于："+Util.stampToDate(news.getCreate_time()));
        }
    }

    public final void showRecommendList() {
        if (likes==null){
            return;
        }
        // A new adapter and click listener are set on each load, bound to that load's likes list.
        recommendAdapter = new BookPreviewRecommendAdapter(likes,BookDetailActivity.this);
        wgvDpRecommend.setAdapter(recommendAdapter);
        wgvDpRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               //重新展示推荐的书籍的详情页
                bookId = likes.get(position).getId();
                requestBookDetail();
            }
        });

    }

}
