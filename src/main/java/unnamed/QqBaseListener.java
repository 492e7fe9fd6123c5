package unnamed;

import com.tencent.tauth.IUiListener;

/**
 * Base of the app's QQ SDK listeners.
 */
public abstract class QqBaseListener implements IUiListener {
}
