/*
 * Fills dialog_modify_link from the link and keeps every edit local until OK. Chip taps toggle
 * selection, the add tile and the label button append chosen chips, and MoveDialog sets the
 * pending folder. save sends the old copy and the new copy. Only on success does it update the
 * shared Link object in place, post the event and close. Dismissing the dialog cancels a save
 * still in flight.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.R;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.bean.Link;
import org.yy.link.databinding.DialogModifyLinkBinding;
import org.yy.link.link.api.LinkApi;
import org.yy.link.link.api.bean.ModifyBody;
import org.yy.link.star.manage.LabelAdapter;

/**
 * Edits a link: title, URL, folder (MoveDialog) and labels (a tap on a chip drops or keeps it, the
 * add tile adds one). OK saves with api/link/edit and posts LinkEvent(0) with the link itself,
 * updated, and its old copy; Delete closes the dialog and hands the link to onDelete.
 */
public class LinkMoreDialog extends Dialog {
    public Link link;
    /**
     * Is the pending folder: it starts as the link's own and changes only here until saved.
     */
    public String file;
    /**
     * Holds the link's labels as chips, with the add tile always last.
     */
    public List<LabelItem> labels = new ArrayList<>();
    public LabelAdapter adapter;
    public DialogModifyLinkBinding binding;
    public InputDialog inputDialog;
    /**
     * Has a private subscription list, so dismissing cancels only this dialog's save.
     */
    public BaseRepository repository = new BaseRepository();

    public LinkMoreDialog(final Context context, final Link link, final Callback2<Link> onDelete) {
        super(context, R.style.CommonDialogTheme);
        this.link = link;
        file = link.file;
        binding = DialogModifyLinkBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_modify_link, null));
        binding.etTitle.setText(link.title);
        binding.etLink.setText(link.url);
        binding.tvFile.setText(file);
        if (link.labels != null) {
            for (String name : link.labels) {
                // Every existing label starts selected; a tapped chip is only marked off, and save
                // leaves it out.
                labels.add(chosen(name));
            }
        }
        LabelItem addTile = new LabelItem();
        addTile.type = 1;
        labels.add(addTile);
        adapter = new LabelAdapter(labels, new Callback2<LabelData>() {
            @Override
            public void call(LabelData label) {
                // A deselected chip stays in the list, so a second tap restores it.
                label.selected = !label.selected;
                adapter.notifyItemChanged(labels.indexOf(label));
            }
        });
        adapter.setAddListener(v -> askLabel());
        binding.btnLabelModify.setOnClickListener(v -> askLabel());
        binding.rvLabel.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW));
        binding.rvLabel.setAdapter(adapter);
        binding.btnFileModify.setOnClickListener(v -> new MoveDialog(context, new Callback2<String>() {
            @Override
            public void call(String name) {
                // Changes only the pending folder; the link keeps its old one until the save
                // succeeds.
                file = name;
                binding.tvFile.setText(name);
            }
        }).show());
        binding.btnDelete.setOnClickListener(v -> {
            // Closes before handing over, so onDelete meets no open dialog.
            dismiss();
            onDelete.call(link);
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> save());
        // Any dismissal, including a successful save's own, drops the pending request, so closing
        // early discards the answer.
        setOnDismissListener(dialog -> repository.onUnsubscribe());
        setContentView(binding.getRoot());
    }

    /**
     * Returns a new chip that starts selected, as each existing or added label does.
     */
    public static LabelData chosen(String name) {
        LabelData label = new LabelData(name);
        label.selected = true;
        return label;
    }

    public void askLabel() {
        inputDialog = new InputDialog(getContext(), R.string.add_label, (input, initial) -> {
            if (!TextUtils.isEmpty(input)) {
                inputDialog.dismiss();
                // Inserts before the add tile: [a, b, add] of size 3 becomes [a, b, new, add]. A
                // name already present is added again.
                labels.add(labels.size() - 1, chosen(input));
                adapter.notifyDataSetChanged();
            }
        });
        inputDialog.show();
    }

    public void save() {
        // Snapshots the link before any change, for the request's from and the event's old copy.
        final Link old = AppUtils.cloneLink(link);
        ModifyBody body = new ModifyBody();
        body.from = old;
        // Starts from a second clone, so fields the dialog does not edit are sent unchanged.
        body.to = AppUtils.cloneLink(link);
        body.to.title = binding.etTitle.getText().toString().trim();
        body.to.url = binding.etLink.getText().toString().trim();
        body.to.file = file;
        // The new labels are the selected chips' names in chip order; the add tile is skipped.
        body.to.labels = new ArrayList<>();
        for (LabelItem item : labels) {
            if (item instanceof LabelData && ((LabelData) item).selected) {
                body.to.labels.add(((LabelData) item).name);
            }
        }
        LinkApi api = ApiRetrofit.getInstance().getApi(LinkApi.class);
        repository.addSubscription(api.edit(body), new ResultSubscriber<>(new ResultCallback<Link>() {
            @Override
            public void onSuccess(Link saved) {
                // Writes the server's values into the Link object itself, so lists holding that
                // object show the change.
                link.title = saved.title;
                link.url = saved.url;
                link.file = saved.file;
                link.labels = saved.labels;
                EventBus.getDefault().post(new LinkEvent(0, link, old));
                dismiss();
            }

            @Override
            public void onError(String msg) {
                // On failure the dialog stays open with the edits, so OK can be tried again.
                ToastUtil.show(msg);
            }
        }));
    }
}
