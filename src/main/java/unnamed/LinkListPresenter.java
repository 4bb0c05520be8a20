/*
 * Drives the list of saved links for one file. Pages of links come through a LinkLoader, and
 * filter labels and sources come through a FilterLoader; the results are pushed into adapters that
 * an ArticleListView shows. Toggling a label or source runs updateTitle, which rebuilds the
 * selected-name lists and reloads from page 0 with those filters, while loadMore appends later
 * pages. In edit mode, rows can be selected for moving or deleting, after which the list and
 * filters reload. The presenter registers with the default EventBus when built, and its handlers
 * run on the main thread; destroy is the only place it unregisters and releases the loaders.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.yy.link.bean.LabelST;
import org.yy.link.bean.Link;
import org.yy.link.link.api.bean.Filter;
import org.yy.link.star.LinkAdapter;
import org.yy.link.star.manage.LabelAdapter;
import org.yy.link.web.WebActivity;

/**
 * Presenter for a link list view.
 */
public class LinkListPresenter {
    public ArticleListView view;
    public List<Link> links;
    public List<LabelItem> labels = new ArrayList<>();
    public List<LabelItem> sources = new ArrayList<>();
    /**
     * Names handed to the loader as filters; joinSelected and clearFilters rebuild them from the
     * selected flags of labels and sources.
     */
    public List<String> selectedLabels = new ArrayList<>();
    public List<String> selectedSources = new ArrayList<>();
    public String file;
    /**
     * Zero-based page index; reload resets it to 0, and loadMore increments it before each
     * request.
     */
    public int page;
    public LinkLoader linkLoader;
    public FilterLoader filterLoader;

    public LinkAdapter linkAdapter;
    public LabelAdapter labelAdapter;
    public LabelAdapter sourceAdapter;

    /**
     * The adapter is created before loadFilters and registration because the filter callback and
     * event handlers use linkAdapter. No page of links is requested here.
     */
    public LinkListPresenter(ArticleListView view, String file) {
        this.view = view;
        this.file = file;
        this.linkLoader = new DefaultLinkLoader();
        this.filterLoader = new DefaultFilterLoader();
        setupAdapter();
        loadFilters();
        EventBus.getDefault().register(this);
    }

    /**
     * The presenter and the adapter share this one list, so later code changes links in place
     * (clear, addAll, add, remove) rather than replacing it.
     */
    public final void setupAdapter() {
        links = new ArrayList<>();
        linkAdapter = new LinkAdapter(links, itemClickListener, itemLongClickListener);
        view.setAdapter(linkAdapter);
    }

    /**
     * Rebuilds both lists in server order and reuses existing LabelData objects by name, so a
     * label's selected flag survives a refresh. Unknown names start as new, unselected entries,
     * and names the server no longer returns drop out. For example, [a (selected), b] refreshed
     * with [b, c] becomes [b, new c].
     */
    public void loadFilters() {
        filterLoader.load(file, new ResultCallback<Filter>() {
            @Override
            public void onSuccess(Filter result) {
                List<LabelItem> newLabels = new ArrayList<>();
                for (LabelST labelST : result.labels) {
                    LabelData label = findLabel(labelST.name);
                    if (label == null) {
                        label = new LabelData(labelST.name);
                    }
                    newLabels.add(label);
                }
                labels = newLabels;
                // labels was reassigned rather than mutated, so a new adapter is built on the new
                // list before both adapters are handed to the view.
                labelAdapter = new LabelAdapter(LinkListPresenter.this.labels, labelClickListener);

                List<LabelItem> newSources = new ArrayList<>();
                for (LabelST sourceST : result.sources) {
                    LabelData source = findSource(sourceST.name);
                    if (source == null) {
                        source = new LabelData(sourceST.name);
                    }
                    newSources.add(source);
                }
                sources = newSources;
                sourceAdapter = new LabelAdapter(LinkListPresenter.this.sources, sourceClickListener);
                LinkListPresenter.this.view.swapAdapter(labelAdapter, sourceAdapter);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.show(2131624036);
            }
        });
    }

    /**
     * On an empty result, page keeps its increment and the view is told there is no more data.
     */
    public void loadMore() {
        page++;
        linkLoader.load(file, selectedSources, selectedLabels, page, new ResultCallback<List<Link>>() {
            @Override
            public void onSuccess(List<Link> result) {
                if (result.isEmpty()) {
                    view.showNoMoreData();
                } else {
                    fetchMissingTitles(result);
                    links.addAll(result);
                    // The insert range starts at the old size. For example, 20 loaded links plus
                    // 10 new ones notify positions 20 to 29.
                    linkAdapter.notifyItemRangeInserted(links.size() - result.size(), result.size());
                    view.finishLoadMore();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The page failed, so the next load-more asks for it again.
                page--;
                view.showError();
            }
        });
    }

    /**
     * Any pending load is cancelled before page 0 is requested. links is cleared only on success,
     * so on error the old rows remain.
     */
    public void reload() {
        if (linkLoader != null) {
            linkLoader.cancel();
        }

        page = 0;
        linkLoader.load(file, selectedSources, selectedLabels, page,
                new ResultCallback<List<Link>>() {
                    @Override
                    public void onSuccess(List<Link> result) {
                        links.clear();
                        if (result.isEmpty()) {
                            view.showEmpty();
                        } else {
                            fetchMissingTitles(result);
                            links.addAll(result);
                            view.showContent();
                        }
                        linkAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        view.showError();
                    }
                });
    }

    /**
     * joinSelected also refreshes selectedSources and selectedLabels, so both calls must run
     * before reload uses them. With sources A and B and label x selected, the message is "A·B-x"
     * and the flag is true; with nothing selected, the default string is shown with false.
     */
    public final void updateTitle() {
        String sourceString = joinSelected(selectedSources, sources);
        String labelString = joinSelected(selectedLabels, labels);
        StringBuilder filterInfo = new StringBuilder();
        if (!TextUtils.isEmpty(sourceString)) {
            filterInfo.append(sourceString);
            if (!TextUtils.isEmpty(labelString)) {
                filterInfo.append("-").append(labelString);
            }
        } else if (!TextUtils.isEmpty(labelString)) {
            filterInfo.append(labelString);
        }

        if (filterInfo.length() > 0) {
            view.showMessage(filterInfo.toString(), true);
        } else {
            view.showMessage(ToastUtil.getString(2131623978), false);
        }
        reload();
    }

    /**
     * Clears selectedNames and then refills it in list order. Every item is cast to LabelData,
     * which holds because loadFilters builds these lists only from LabelData. Selected names are
     * joined with "·" and the trailing separator is removed; if nothing is selected, the result is
     * "".
     */
    public final String joinSelected(List<String> selectedNames, List<LabelItem> labels) {
        StringBuilder stringBuilder = new StringBuilder();
        selectedNames.clear();
        for (int i = 0; i < labels.size(); i++) {
            LabelData label = (LabelData) labels.get(i);
            if (label.selected) {
                stringBuilder.append(label.name).append("·");
                selectedNames.add(label.name);
            }
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    /**
     * Marks every loaded link as selected without changing edit mode.
     */
    public void selectAll() {
        for (int i = 0; i < links.size(); i++) {
            links.get(i).setSelected(true);
        }
        linkAdapter.notifyDataSetChanged();
    }

    /**
     * The adapters are null until the first filter load succeeds, hence the checks. The name lists
     * are cleared directly, and reload then fetches unfiltered page 0.
     */
    public void clearFilters() {
        for (int i = 0; i < labels.size(); i++) {
            ((LabelData) labels.get(i)).selected = false;
        }
        if (labelAdapter != null) {
            labelAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < sources.size(); i++) {
            ((LabelData) sources.get(i)).selected = false;
        }
        if (sourceAdapter != null) {
            sourceAdapter.notifyDataSetChanged();
        }
        view.showMessage(ToastUtil.getString(2131623978), false);
        selectedLabels.clear();
        selectedSources.clear();
        reload();
    }

    /**
     * Selections are cleared only when leaving edit mode, and the view's edit mode follows the
     * new mode.
     */
    public void toggleEditMode() {
        if (linkAdapter.isEditMode()) {
            for (int i = 0; i < links.size(); i++) {
                links.get(i).setSelected(false);
            }
        }
        linkAdapter.toggleEditMode();
        view.setEditMode(linkAdapter.isEditMode());
    }

    /**
     * When the target is the current file, nothing is moved and edit mode is simply toggled off.
     */
    public void moveTo(final String target) {
        if (target.equals(file)) {
            linkAdapter.toggleEditMode();
            view.setEditMode(linkAdapter.isEditMode());
            return;
        }

        // Each selected link's flag is cleared as it is collected, before the move request is
        // sent.
        final List<Link> selectedLinks = new ArrayList<>();
        for (Link link : links) {
            if (link.isSelected()) {
                link.setSelected(false);
                selectedLinks.add(link);
            }
        }

        // With nothing selected, the toast is shown and edit mode stays on.
        if (selectedLinks.isEmpty()) {
            ToastUtil.show(2131623983);
            return;
        }

        linkAdapter.toggleEditMode();
        view.setEditMode(linkAdapter.isEditMode());
        view.setRefreshing(true);

        linkLoader.move(selectedLinks, file, target, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.setRefreshing(false);
                // This event lets the presenter showing the target file reload through
                // handleLinkMove. This presenter receives it too, but target differs from file
                // here.
                EventBus.getDefault().post(new LinkMoveEvent(file, target));
                view.showLoading();
                reload();
                loadFilters();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.show(2131624036);
                view.setRefreshing(false);
            }
        });
        // The action is recorded as soon as the request is issued, not when it succeeds.
        Tracker.getInstance().recordAction("move", selectedLinks.size());
    }

    /**
     * Unlike moveTo, this leaves the collected links' selected flags as they are.
     */
    public void deleteSelected() {
        List<Link> selectedLinks = new ArrayList<>();
        for (Link link : links) {
            if (link.isSelected()) {
                selectedLinks.add(link);
            }
        }

        if (selectedLinks.isEmpty()) {
            ToastUtil.show(2131623983);
            return;
        }

        linkAdapter.toggleEditMode();
        view.setEditMode(linkAdapter.isEditMode());
        deleteLinks(selectedLinks);
    }

    /**
     * Asks TitleFetcher to fetch a title for each link whose title is not yet fetched. Both
     * loadMore and reload call this before the links are added to the list.
     */
    public final void fetchMissingTitles(List<Link> links) {
        for (Link link : links) {
            if (!link.titleGetted()) {
                TitleFetcher.getInstance().fetch(link);
            }
        }
    }

    /**
     * Shared by deleteSelected and the single-link confirm dialog. On success, both the list and
     * the filters reload, since the label and source sets can change after a delete.
     */
    public final void deleteLinks(List<Link> links) {
        view.setRefreshing(true);
        linkLoader.delete(links, file, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.setRefreshing(false);
                view.showLoading();
                reload();
                loadFilters();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.show(2131624036);
                view.setRefreshing(false);
            }
        });
        Tracker.getInstance().recordAction("delete", links.size());
    }

    /**
     * linkLoader is destroyed, while filterLoader is only cancelled. Unregistering stops the
     * EventBus from delivering further events to this presenter.
     */
    public void destroy() {
        view = null;
        if (linkLoader != null) {
            linkLoader.destroy();
        }
        if (filterLoader != null) {
            filterLoader.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Linear search by exact name. It returns null when no entry matches, which tells loadFilters
     * to create a new entry.
     */
    public final LabelData findLabel(String name) {
        for (int i = 0; i < labels.size(); i++) {
            LabelData labelData = (LabelData) labels.get(i);
            if (labelData.name.equals(name)) {
                return labelData;
            }
        }
        return null;
    }

    public final LabelData findSource(String name) {
        for (int i = 0; i < sources.size(); i++) {
            LabelData labelData = (LabelData) sources.get(i);
            if (labelData.name.equals(name)) {
                return labelData;
            }
        }
        return null;
    }

    /**
     * An event is relevant if either link belongs to this file; oldLink may be null here.
     */
    public final boolean isRelevant(LinkEvent event) {
        if (event.link.file.equals(file)) {
            return true;
        }
        return event.oldLink != null && event.oldLink.file.equals(file);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLinkEvent(LinkEvent event) {
        if (!isRelevant(event)) {
            return;
        }

        // Kind 0 reads oldLink.file with no null check, so it expects oldLink to be set.
        switch (event.kind) {
            case 0: // CHANGED
                // If both links are in this file, one row is updated. If only link is here, the
                // list reloads. If only oldLink is here, its row is removed.
                if (event.link.file.equals(file)) {
                    if (event.oldLink.file.equals(file)) {
                        // Finding the row relies on Link's equals; a link that is not found gives
                        // -1 and no row is refreshed.
                        int position = links.indexOf(event.link);
                        if (position >= 0 && position < links.size()) {
                            linkAdapter.notifyItemChanged(position);
                        }
                    } else {
                        view.showLoading();
                        reload();
                    }
                } else if (event.oldLink.file.equals(file)) {
                    for (int i = 0; i < links.size(); i++) {
                        // Matching is done by id, not by equals. The loop breaks after the first
                        // removal, so index i is still valid for notifyItemRemoved.
                        if (links.get(i).getId().equals(event.oldLink.getId())) {
                            links.remove(i);
                            linkAdapter.notifyItemRemoved(i);
                            if (links.size() <= 0) {
                                view.showEmpty();
                            }
                            break;
                        }
                    }
                }
                // Filters reload after every change to this file, since the link's labels or
                // source may differ.
                loadFilters();
                break;

            // New links go to the top. The list is shown only when this is the first row.
            case 2: // ADDED
                links.add(0, event.link);
                linkAdapter.notifyItemInserted(0);
                if (links.size() == 1) {
                    view.showContent();
                }
                loadFilters();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogin(AuthEvent authEvent) {
        // Only type 0 triggers a full reload of links and filters; other types are ignored.
        if (authEvent.type == 0) {
            view.showLoading();
            reload();
            loadFilters();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLinkMove(LinkMoveEvent event) {
        // The source list reloads itself after the move; the destination's list reloads here.
        if (event.target.equals(file)) {
            view.showLoading();
            reload();
        }
    }

    /**
     * Field initializers run before the constructor body, so these listeners are set when
     * setupAdapter passes them to the adapter. In edit mode a tap toggles the row's selection;
     * otherwise it opens the link and records the open.
     */
    public Callback2<Link> itemClickListener = new Callback2<Link>() {
        @Override
        public void call(Link link) {
            if (linkAdapter.isEditMode()) {
                link.setSelected(!link.isSelected());
                linkAdapter.notifyItemChanged(links.indexOf(link));
            } else {
                WebActivity.launch(view.getContext(), link.url);
                Tracker.getInstance().recordLinkOpen(link.url, link.title, "star");
            }
        }
    };

    public Callback2 itemLongClickListener = new Callback2<Link>() {
        @Override
        public void call(Link link) {
            // In edit mode a long press toggles selection like a tap; otherwise it opens
            // LinkMoreDialog, which reports back through itemMoreListener.
            if (linkAdapter.isEditMode()) {
                link.setSelected(!link.isSelected());
                linkAdapter.notifyItemChanged(links.indexOf(link));
            } else {
                new LinkMoreDialog(view.getContext(), link, itemMoreListener).show();
            }
        }
    };

    public Callback2 itemMoreListener = new Callback2<Link>() {
        @Override
        public void call(final Link result) {
            // The link is set as the dialog's data. On confirm, the callback receives it and
            // deletes just that one link through deleteLinks.
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder<Link>(view.getContext());
            builder.setTitle(view.getContext().getString(2131624257));
            builder.setConfirmText(view.getContext().getString(2131624022));
            builder.setCallback(new Callback2<Link>() {
                @Override
                public void call(Link link) {
                    List<Link> needDeleteList = new ArrayList<>();
                    needDeleteList.add(link);
                    deleteLinks(needDeleteList);
                }
            });
            builder.setData(result);
            builder.build().show();
        }
    };

    public Callback2 labelClickListener = new Callback2<LabelData>() {
        @Override
        public void call(LabelData label) {
            // Flipping the flag and then calling updateTitle rebuilds selectedLabels and reloads
            // page 0 with the new filter.
            label.selected = !label.selected;
            labelAdapter.notifyItemChanged(labels.indexOf(label));
            updateTitle();
            Tracker.getInstance().recordFilter(label.name, "label");
        }
    };

    public Callback2 sourceClickListener = new Callback2<LabelData>() {
        @Override
        public void call(LabelData source) {
            // Works the same way for sources: the flip is followed by updateTitle, which rebuilds
            // selectedSources and reloads.
            source.selected = !source.selected;
            sourceAdapter.notifyItemChanged(sources.indexOf(source));
            updateTitle();
            Tracker.getInstance().recordFilter(source.name, "source");
        }
    };
}
