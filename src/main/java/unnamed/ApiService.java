/*
 * Declares the form-post endpoints that Retrofit turns into calls. A presenter fills a string map,
 * the service sends its entries as form fields to a path under the base URL, and each reply is
 * parsed into an ApiResponse that wraps the endpoint's payload type. Each method returns an
 * Observable that sends nothing until it is subscribed, which BasePresenter.subscribe does on the
 * io scheduler. Field names come only from the map, so it must match what the path expects.
 * Retrofit rejects a null key or value in a FieldMap.
 */
package unnamed;

import com.app.readbook.bean.BookChapterContent;
import com.app.readbook.bean.BookDetailEntity;
import com.app.readbook.bean.BookHistoryList;
import com.app.readbook.bean.BookListEntity;
import com.app.readbook.bean.CatelogEntity;
import com.app.readbook.bean.CostEntity;
import com.app.readbook.bean.GroupBook;
import com.app.readbook.bean.HomeEntity;
import com.app.readbook.bean.PayListEntity;
import com.app.readbook.bean.PayParameter;
import com.app.readbook.bean.RankListEntity;
import com.app.readbook.bean.ShelfBook;
import com.app.readbook.bean.User;
import com.app.readbook.bean.WXPayEntity;
import com.app.readbook.bean.ZFBPayEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The novel service's calls; every one posts a form and answers {code, msg, data}.
 */
public interface ApiService {

    /**
     * Login, third-party login and registration all post under Public/. register's data is left
     * untyped as Object.
     */
    @FormUrlEncoded
    @POST("Public/login")
    Observable<ApiResponse<User>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Public/third_login")
    Observable<ApiResponse<User>> thirdLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Public/register")
    Observable<ApiResponse<Object>> register(@FieldMap Map<String, String> map);

    /**
     * Answers with the same User payload type as login.
     */
    @FormUrlEncoded
    @POST("User/info")
    Observable<ApiResponse<User>> getUserInfo(@FieldMap Map<String, String> map);

    /**
     * BookCityPresenter sends only a type field here, and ClassificationPresenter's requestByType
     * does the same for Public/group.
     */
    @FormUrlEncoded
    @POST("Public/home")
    Observable<ApiResponse<HomeEntity>> getHome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Public/group")
    Observable<ApiResponse<GroupBook>> getGroups(@FieldMap Map<String, String> map);

    /**
     * ClassificationPresenter sends number, group_id, type and p.
     */
    @FormUrlEncoded
    @POST("Book/group_list")
    Observable<ApiResponse<BookListEntity>> getGroupBooks(@FieldMap Map<String, String> map);

    /**
     * BookListPresenter sends name, type and p.
     */
    @FormUrlEncoded
    @POST("Book/list")
    Observable<ApiResponse<BookListEntity>> getBookList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Book/search")
    Observable<ApiResponse<BookListEntity>> search(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Book/rank")
    Observable<ApiResponse<RankListEntity>> getRank(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Book/detail")
    Observable<ApiResponse<BookDetailEntity>> getBookDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Book/info")
    Observable<ApiResponse<BookDetailEntity>> getBookInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Book/catalog")
    Observable<ApiResponse<CatelogEntity>> getCatalog(@FieldMap Map<String, String> map);

    /**
     * BookShelfPresenter adds user_id and token from userMap, plus type for the list and id for a
     * removal.
     */
    @FormUrlEncoded
    @POST("Shelf/list")
    Observable<ApiResponse<ShelfBook>> getShelf(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Shelf/add")
    Observable<ApiResponse<Object>> addToShelf(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Shelf/remove")
    Observable<ApiResponse<Object>> removeFromShelf(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Pay/info")
    Observable<ApiResponse<PayParameter>> getPayInfo(@FieldMap Map<String, String> map);

    /**
     * Both order calls post to the same Pay/order path and differ only in how Gson reads the
     * reply's data. The caller must pick the one whose payload matches the payment method it asked
     * for in the form.
     */
    @FormUrlEncoded
    @POST("Pay/order")
    Observable<ApiResponse<WXPayEntity>> createWxOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Pay/order")
    Observable<ApiResponse<ZFBPayEntity>> createAliOrder(@FieldMap Map<String, String> map);

    /**
     * Polling an order answers with a User, the same payload type as login.
     */
    @FormUrlEncoded
    @POST("Pay/order_status")
    Observable<ApiResponse<User>> checkOrder(@FieldMap Map<String, String> map);

    /**
     * BookHistoryPresenter sends user_id, token and the page as p.
     */
    @FormUrlEncoded
    @POST("History/list")
    Observable<ApiResponse<BookHistoryList>> getHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("History/save")
    Observable<ApiResponse<Object>> saveHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Record/cost")
    Observable<ApiResponse<CostEntity>> getCosts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Record/pay")
    Observable<ApiResponse<PayListEntity>> getPayments(@FieldMap Map<String, String> map);

    /**
     * The payload is the BookChapterContent type that BookChapterDao.saveContent stores.
     */
    @FormUrlEncoded
    @POST("Book/chapter")
    Observable<ApiResponse<BookChapterContent>> getChapterContent(@FieldMap Map<String, String> map);
}
