/*
 * Lists the user's contacts and returns the one tapped. initView reads the MINE and Contact
 * extras, wires the adapter's click, edit and delete actions, then calls loadContacts.
 * loadContacts fetches the list, puts MINE first when no entry has its id, and checks the entry
 * matching the selection by id. A delete asks for confirmation, calls the server, and on success
 * removes the row at its position. Adding and editing both open AddContactActivity under request
 * code 10029, and a RESULT_OK from it reloads the whole list.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.ContactAdapter;
import com.sydalio.nonghuobang.beans.Contact;
import com.sydalio.nonghuobang.beans.Contacts;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 联系人: picks the contact of an order. "MINE" is the user's own contact, listed first unless the
 * server list holds it already; "Contact" is the current choice (checked), else MINE is checked.
 * A pick returns RESULT_OK with "Contact". 新增 and 编辑 go through AddContactActivity, whose
 * RESULT_OK reloads the list.
 */
public class ContactActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    /**
     * The user's own contact from the MINE extra; when it is null, nothing is prepended.
     */
    private Contact mine;
    /**
     * The entry to check. It falls back to mine; when both are null, no row is checked.
     */
    private Contact selected;
    private ContactAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("联系人");
        tvToolbarRight.setText("新增");
        mine = getIntent().getParcelableExtra("MINE");
        selected = getIntent().getParcelableExtra("Contact");
        if (selected == null) {
            selected = mine;
        }
        // The list starts empty and is filled only when loadContacts gets a response.
        adapter = new ContactAdapter(this, new ArrayList<Contact>());
        adapter.setOnContactActionListener(new ContactAdapter.OnContactActionListener() {
            @Override
            public void onItemClick(Contact contact, int position) {
                // The caller reads the chosen contact from the "Contact" extra of this result.
                setResult(RESULT_OK, new Intent().putExtra("Contact", contact));
                finish();
            }

            @Override
            public void onModify(Contact contact, int position) {
                // Shares code 10029 with 新增, so onActivityResult reloads after either an edit or
                // an add.
                startActivityForResult(new Intent(getActivity(), AddContactActivity.class).putExtra("Contact", contact), 10029);
            }

            @Override
            public void onDelete(final Contact contact, final int position) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定删除该联系人吗？", "取消", "确定", null, null);
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {
                        // The position was captured when delete was tapped, and deleteContact
                        // removes that row on success.
                        deleteContact(contact, position);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }
        });
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        rvContact.setAdapter(adapter);
        loadContacts();
    }

    private void loadContacts() {
        // Sends the token and user id with two null trailing arguments.
        Call<baseModel<Contacts>> call = RetrofitUtil.createApi(ClientService.class, this)
                .myContacts(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), null, null);
        new APIHttpClient<baseModel<Contacts>>(this, call).doRequest(new APIHttpResponseHandler<baseModel<Contacts>>() {
            @Override
            public void onSYouSuccess(baseModel<Contacts> model) {
                super.onSYouSuccess(model);
                // Status 1 rebuilds the list and status 0 shows the server message; any other
                // status leaves the screen unchanged.
                if (model.getStatus() == 1) {
                    // A fresh list, so null data or null contacts yield an empty list, which still
                    // gets MINE below.
                    List<Contact> list = new ArrayList<>();
                    if (model.getData() != null && model.getData().getContacts() != null) {
                        list.addAll(model.getData().getContacts());
                    }
                    // Matching is by id, not by object. For example, server ids [7, 9] with MINE
                    // id 3 give [3, 7, 9], while MINE id 9 leaves [7, 9].
                    if (mine != null && indexOf(list, mine) < 0) {
                        list.add(0, mine);
                    }
                    // For example, selected id 9 in [3, 7, 9] checks index 2; no match gives -1
                    // and leaves every row unchecked.
                    int checked = selected == null ? -1 : indexOf(list, selected);
                    for (int i = 0; i < list.size(); i++) {
                        // Every row is set, which clears any check left on a contact object from
                        // an earlier load.
                        list.get(i).setCheck(i == checked);
                    }
                    adapter.setContacts(list);
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int index) {
                super.onFailure(error, index);
            }
        });
    }

    /**
     * Linear search by getId; the first match wins, and -1 means absent.
     */
    private static int indexOf(List<Contact> list, Contact contact) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == contact.getId()) {
                return i;
            }
        }
        return -1;
    }

    private void deleteContact(Contact contact, final int position) {
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this)
                .deleteContact(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), contact.getId());
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel model) {
                super.onSYouSuccess(model);
                if (model.getStatus() == 1) {
                    // Removes only that row locally; the list is not fetched again.
                    adapter.removeAt(position);
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int index) {
                super.onFailure(error, index);
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                startActivityForResult(new Intent(getActivity(), AddContactActivity.class), 10029);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 10029 with RESULT_OK reloads; a cancelled add or edit leaves the list as it was.
        if (requestCode == 10029 && resultCode == RESULT_OK) {
            loadContacts();
        }
    }
}
