/*
 * Acts as a short-lived, see-through screen: on each resume it waits briefly, reads the clipboard
 * text, saves it as a link in the current category, then closes. A stored "last_add_link"
 * preference blocks saving the same URL twice in a row.
 */
package org.yy.link;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import org.yy.link.base.MAppliction;
import org.yy.link.bean.Link;

import unnamed.ToastUtil;
import unnamed.LinkModel;
import unnamed.LinkModelImpl;
import unnamed.ResultCallback;
import unnamed.ClipboardUtil;
import unnamed.Prefs;

public class TransparentActivity extends Activity {
	/**
	 * Created in onCreate; addLink depends on it being set first.
	 */
	public LinkModel linkStore;

	/**
	 * 添加链接
	 * @param url 链接网址
	 */
	public void addLink(String url) {
		try {
			if (!TextUtils.isEmpty(url)) {
				// Copying one address and opening this screen twice shows the "do not add" toast
				// the second time.
				if (url.equals(Prefs.getString("last_add_link"))) {
					ToastUtil.show(R.string.do_not_add_many_times);
					return;
				}

				Link link = new Link();
				link.url = url;
				link.title = url;
				link.file = MAppliction.category;
				link.time = System.currentTimeMillis();

				// Stored before the store call; onError empties it so a failed URL can be retried.
				Prefs.putString("last_add_link", url);
				linkStore.addLink(link, new ResultCallback<Link>() {
					@Override
					public void onSuccess(Link link) {
						ToastUtil.show(R.string.add_success);
					}

					@Override
					public void onError(String msg) {
						ToastUtil.show(R.string.add_fail);
						Prefs.putString("last_add_link", "");
					}
				});
			} else {
				ToastUtil.show(R.string.link_is_empty);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		linkStore = new LinkModelImpl();
	}

	@Override
	public void onResume() {
		super.onResume();
		//延迟100毫秒后读取剪贴板并添加链接
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				String url = ClipboardUtil.getText(TransparentActivity.this);
				addLink(url);
				// Runs right after addLink, so the screen closes without waiting for the store's
				// callback.
				finish();
			}
		}, 100);
	}
}
