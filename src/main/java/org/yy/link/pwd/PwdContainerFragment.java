/*
 * Hosts the password screen: a title bar that swaps into a search bar, a lock overlay gated by the
 * user's pwdpwd, and a child PwdFragment that owns the list. Title-bar actions forward to
 * PwdFragment to add, search and reload, while unlocking and setting pwdpwd stay here. Setting
 * pwdpwd runs from an InputDialog through LoginPresenter.modify to a ModifyEvent delivered over
 * EventBus. The fragment registers only when such a request starts and unregisters when its result
 * event arrives.
 */
package org.yy.link.pwd;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import org.yy.link.R;
import org.yy.link.base.BaseFragment;
import org.yy.link.base.MAppliction;
import org.yy.link.databinding.FragmentPwdContainerBinding;
import org.yy.link.user.api.bean.ModifyBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.InputDialog;
import unnamed.LoginPresenter;
import unnamed.ModifyEvent;
import unnamed.Prefs;
import unnamed.ToastUtil;

public class PwdContainerFragment extends BaseFragment {

  public FragmentPwdContainerBinding binding;

  public PwdFragment pwdFragment;

  /**
   * Holds a dialog only while one built by btnPwd is pending; pwdInputListener clears it after
   * input.
   */
  public InputDialog inputDialog;

  public InputDialog.InputDialogListener pwdInputListener = new InputDialog.InputDialogListener() {
    @Override
    public void onInput(String pwdpwd, String initial) {
      inputDialog.dismiss();
      // The dialog is dropped once used; btnPwd builds a new one on each click.
      inputDialog = null;

      // Loading is shown and the subscriber registered before modify is called, so the ModifyEvent
      // answering this request is not missed. The isRegistered check is needed because EventBus
      // throws on a second registration of the same subscriber.
      pwdFragment.setLoading(true);
      if (!EventBus.getDefault().isRegistered(PwdContainerFragment.this)) {
        EventBus.getDefault().register(PwdContainerFragment.this);
      }

      ModifyBody body = new ModifyBody();
      body.pwdpwd = pwdpwd;
      body.userId = Prefs.getString("user_id");
      modifyPresenter.modify(body);
    }
  };

  /**
   * Assigned in onCreateView, before any click can open the dialog whose listener calls modify.
   */
  public LoginPresenter modifyPresenter;

  /**
   * Shows the search bar and hides the title-bar icons; hideSearchViews is its exact reverse.
   */
  public final void showSearchViews() {
    binding.searchBg.setVisibility(View.VISIBLE);
    binding.cancelBtn.setVisibility(View.VISIBLE);
    binding.deleteBtn.setVisibility(View.VISIBLE);
    binding.editText.setVisibility(View.VISIBLE);
    binding.searchIV.setVisibility(View.VISIBLE);

    binding.addBtn.setVisibility(View.GONE);
    binding.btnPwd.setVisibility(View.GONE);
    binding.tvTitle.setVisibility(View.GONE);
    binding.searchBtn.setVisibility(View.GONE);
  }

  /**
   * Each keyboard helper hides the soft keyboard using the window token of the field it serves.
   */
  public final void hideKeyboardForSearch() {
    InputMethodManager imm = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏软键盘
  }

  public final void hideKeyboardForPassword() {
    InputMethodManager imm = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.etPwd.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏软键盘
  }

  /**
   * Shows the lock overlay above the list, with the error line reset to hidden.
   */
  public final void showPasswordEntry() {
    binding.bgPwd.setVisibility(View.VISIBLE);
    binding.etPwd.setVisibility(View.VISIBLE);
    binding.tvPwdError.setVisibility(View.GONE);
    binding.tvPwdProtect.setVisibility(View.VISIBLE);
  }

  public final void hidePasswordEntry() {
    binding.bgPwd.setVisibility(View.GONE);
    binding.etPwd.setVisibility(View.GONE);
    binding.tvPwdError.setVisibility(View.GONE);
    binding.tvPwdProtect.setVisibility(View.GONE);
  }

  public final void hideSearchViews() {
    binding.searchBg.setVisibility(View.GONE);
    binding.cancelBtn.setVisibility(View.GONE);
    binding.deleteBtn.setVisibility(View.GONE);
    binding.editText.setVisibility(View.GONE);
    binding.searchIV.setVisibility(View.GONE);

    binding.addBtn.setVisibility(View.VISIBLE);
    binding.btnPwd.setVisibility(View.VISIBLE);
    binding.tvTitle.setVisibility(View.VISIBLE);
    binding.searchBtn.setVisibility(View.VISIBLE);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentPwdContainerBinding.inflate(inflater, container, false);

    binding.searchBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showSearchViews();
      }
    });

    binding.addBtn.setOnClickListener(v -> {
      pwdFragment.showPwdDialog();
    });

    // Cancel clears the query, restores the title bar, hides the keyboard and reloads the full
    // list, undoing any search results.
    binding.cancelBtn.setOnClickListener(v -> {
      binding.editText.setText("");
      hideSearchViews();
      hideKeyboardForSearch();
      pwdFragment.loadPwds();
    });

    binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action searches. An empty query returns false, so the action is not
        // consumed. The keyword is trimmed after the emptiness check, so "  " still searches, with
        // "".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String keyword = binding.editText.getText().toString();
          if (!TextUtils.isEmpty(keyword)) {
            pwdFragment.searchPwds(keyword.trim());
            return true;
          }
        }
        return false;
      }
    });

    binding.btnPwd.setOnClickListener(v -> {
      // While the lock overlay is up, changing pwdpwd is refused with a toast, so the user must
      // unlock first.
      if (binding.etPwd.getVisibility() == View.VISIBLE) {
        ToastUtil.show(2131624052);
        return;
      }

      // Title and hint differ between a user with no pwdpwd yet and one who already has one. Both
      // dialogs share pwdInputListener.
      if (TextUtils.isEmpty(MAppliction.currentUser.pwdpwd)) {
        inputDialog = new InputDialog(getContext(), 2131624011, pwdInputListener);
        inputDialog.setHint(2131624012);
      } else {
        inputDialog = new InputDialog(getContext(), 2131624130, pwdInputListener);
        inputDialog.setHint(2131624104);
      }
      inputDialog.show();
    });

    binding.deleteBtn.setOnClickListener(v -> {
      binding.editText.setText("");
    });

    hideSearchViews();

    binding.etPwd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        // Unlocks as soon as the typed text exactly equals currentUser.pwdpwd: it hides the
        // overlay, clears the search text and dismisses the keyboard. Any other text, including a
        // correct prefix still being typed, shows the error line.
        if (MAppliction.currentUser.pwdpwd.equals(s.toString())) {
          hidePasswordEntry();
          binding.tvPwdError.setVisibility(View.GONE);
          binding.editText.setText("");
          hideKeyboardForPassword();
        } else {
          binding.tvPwdError.setVisibility(View.VISIBLE);
        }
      }
    });
    // The overlay starts shown only when the user has a non-empty pwdpwd.
    if (!TextUtils.isEmpty(MAppliction.currentUser.pwdpwd)) {
      showPasswordEntry();
    } else {
      hidePasswordEntry();
    }

    // Reuses a child fragment restored under the "pwd" tag so a recreated view does not stack a
    // second PwdFragment. Replace then installs it in pwdContainer under the same tag.
    pwdFragment = (PwdFragment) getChildFragmentManager().findFragmentByTag("pwd");
    if (pwdFragment == null) {
      pwdFragment = new PwdFragment();
    }

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.pwdContainer, pwdFragment, "pwd");
    transaction.commit();

    modifyPresenter = new LoginPresenter();

    return binding.getRoot();
  }

  @Subscribe
  public void handleModifyEvent(ModifyEvent event) {
    // Type 4 copies a non-empty pwdpwd from the body onto currentUser. Types 4 and 5 each show a
    // toast, unregister and hide loading, which ends the request pwdInputListener started. Other
    // types leave the subscription in place.
    switch (event.type) {
      case 4:
        if (!TextUtils.isEmpty(event.body.pwdpwd)) {
          MAppliction.currentUser.pwdpwd = event.body.pwdpwd;
        }
        ToastUtil.show(2131624110);
        EventBus.getDefault().unregister(this);
        pwdFragment.setLoading(false);
        break;
      case 5:
        ToastUtil.show(2131624036);
        EventBus.getDefault().unregister(this);
        pwdFragment.setLoading(false);
        break;
    }
  }
}
