package unnamed;

import com.app.readbook.bean.User;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The novel service's calls; every one posts a form and answers {code, msg, data}.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("Public/login")
    Observable<ApiResponse<User>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Public/third_login")
    Observable<ApiResponse<User>> thirdLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Public/register")
    Observable<ApiResponse<Object>> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("User/info")
    Observable<ApiResponse<User>> getUserInfo(@FieldMap Map<String, String> map);
}
