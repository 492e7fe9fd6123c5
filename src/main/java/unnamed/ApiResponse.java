package unnamed;

/**
 * The service's reply: code 200 is success, msg tells why not, data is the payload.
 */
public class ApiResponse<T> {
    /**
     * Gson fills these from the reply. There are no setters, so callers only read.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
