/*
 * Runs MainModel requests and reports how they end to the View. Each public method subscribes a
 * new rx Subscriber to the matching model observable and hands the subscription to addSubscribe
 * from BasePresenter; the subscriber shows the loading dialog in onStart, forwards each emitted
 * result to onSucceed with a tag, reports failures through one of the two onFail forms, and hides
 * the dialog in onCompleted. Because rx delivers either onCompleted or onError but not both, each
 * onError apart from loadSp's ends by calling onCompleted itself so the dialog is hidden after a
 * failure too. The tag is the last path part the call supplies, or name when there are none.
 */
package com.sollator.sdk.mvp.presenter;

import com.sollator.sdk.mvp.contract.MainContract;
import com.sollator.sdk.mvp.model.MainModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Description: 示例Presenter
 */
public class MainPresenter extends MainContract.Presenter {

    /**
     * Stores the view and builds its own MainModel, so every request from this presenter goes
     * through that one model instance; mView and mModel are fields inherited from BasePresenter.
     */
    public MainPresenter(MainContract.View mView) {
        this.mView = mView;
        this.mModel = new MainModel();
    }

    /**
     * 示例方法 无请求参数
     */
    public void loadData(final String name) {

        // With MainModel, a name matching neither known substring fails as soon as it is
        // subscribed, so the view sees showDialog, then onFail with the exception message, then
        // hideDialog.
        addSubscribe(mModel.loadData(name).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Every callback checks mView for null first, so events arriving while no view is
                // set are dropped instead of throwing.
                if (mView != null) {
                    mView.hideDialog();
                }
            }



            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(name, result);
                }
            }

            // rx calls onStart when the subscription begins, before anything is emitted, so the
            // dialog is up before the request can finish.
            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showDialog();
                }
            }
            // The failure text here carries no tag, unlike most other overloads.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(e.getMessage());
                }
                onCompleted();
            }
        }));
    }

    /**
     * Always shows the dialog; success and failure are both tagged with part4.
     */
    @Override
    public void loadData(final String name,String part1, String part2, String part3, String part4, Map<String,String> map) {
        addSubscribe(mModel.loadData(name,part1,part2,part3,part4,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideDialog();
                }
            }

            // Tag and message are joined with no separator: part4 "login" with message "timeout"
            // gives "logintimeout", and a null message gives "loginnull".
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part4+e.getMessage());
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part4, result);
                }
            }

            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    /**
     * Not declared in the contract's Presenter, so it can be called only through a MainPresenter
     * reference; it sets withDialog to true.
     */
    public void loadData(String name, String part1, String part2, String part3, Map<String, String> map) {
        loadData(name,part1,part2,part3,map,true);
    }

    /**
     * part3 is the tag; name, part1 and part2 are only handed on to the model.
     */
    @Override
    public void loadData(final String name, String part1, String part2, String part3, Map<String, String> map,final boolean withDialog) {
        addSubscribe(mModel.loadData(name,part1,part2,part3,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // With withDialog false the dialog is neither shown nor hidden, so a caller can
                // chain requests under one dialog.
                if (withDialog&&mView != null) {
                    mView.hideDialog();
                }
            }

            // Failure is reported as part3 joined directly to the exception message.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part3+e.getMessage());
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part3, result);
                }
            }

            @Override
            public void onStart() {
                if (withDialog&&mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    /**
     * Like the three-part form above, this one is missing from the contract and sets withDialog to
     * true.
     */
    public void loadData(String name, String part1, String part2, Map<String, String> map) {
        loadData(name,part1,part2,map,true);
    }

    /**
     * The only loadData overload that reports failure through onFail(tag, Throwable), so the view
     * gets the exception itself rather than joined text.
     */
    @Override
    public void loadData(final String name, String part1, String part2, Map<String, String> map,final boolean withDialog) {
        addSubscribe(mModel.loadData(name,part1,part2,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (withDialog&&mView != null) {
                    mView.hideDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part2,e);
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part2, result);
                }
            }

            @Override
            public void onStart() {
                if (withDialog&&mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    /**
     * Sets withDialog to true, matching the overloads that have no flag.
     */
    @Override
    public void loadData(String name, String part1, Map<String, String> map) {
        loadData(name,part1,map,true);
    }

    /**
     * Tags with part1, and on failure joins part1 directly to the exception message.
     */
    @Override
    public void loadData(final String name, String part1, Map<String, String> map,final boolean withDialog) {
        addSubscribe(mModel.loadData(name,part1,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (withDialog&&mView != null) {
                    mView.hideDialog();
                }
            }



            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part1, result);
                }
            }

            @Override
            public void onStart() {
                if (withDialog&&mView != null) {
                    mView.showDialog();
                }
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part1+e.getMessage());
                }
                onCompleted();
            }
        }));
    }

    /**
     * The part-less form, served by getServerData in MainModel; name is the tag for success and
     * the prefix of the failure text.
     */
    @Override
    public void loadData(final String name, Map<String, String> map) {
        addSubscribe(mModel.loadData(name,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(name+e.getMessage());
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(name, result);
                }
            }

            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    @Override
    public void loadDataGet(final String name, String part1, String part2, String part3, Map<String, String> map) {
        // Always shows and hides the dialog; there is no withDialog form for this shape.
        addSubscribe(mModel.loadDataGet(name,part1,part2,part3,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideDialog();
                }
            }

            // All three loadDataGet overloads hand the Throwable to onFail(tag, e) instead of a
            // message string.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part3,e);
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part3, result);
                }
            }

            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    /**
     * Sets withDialog to true.
     */
    @Override
    public void loadDataGet(final String name, String part1, String part2, Map<String, String> map) {
        loadDataGet(name,part1,part2,map,true);
    }
    @Override
    public void loadDataGet(final String name, String part1, String part2, Map<String, String> map,final boolean withDialog) {
        // Results are tagged with part2; the dialog follows withDialog.
        addSubscribe(mModel.loadDataGet(name,part1,part2,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (withDialog&&mView != null) {
                    mView.hideDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part2,e);
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part2, result);
                }
            }

            @Override
            public void onStart() {
                if (withDialog&&mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    /**
     * Sets withDialog to true.
     */
    @Override
    public void loadDataGet(final String name, String part1, Map<String, String> map) {
        loadDataGet(name,part1,map,true);
    }

    @Override
    public void loadDataGet(final String name, String part1, Map<String, String> map,final boolean withDialog) {
        // Results are tagged with part1; the dialog follows withDialog.
        addSubscribe(mModel.loadDataGet(name,part1,map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (withDialog&&mView != null) {
                    mView.hideDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part1,e);
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part1, result);
                }
            }

            @Override
            public void onStart() {
                if (withDialog&&mView != null) {
                    mView.showDialog();
                }
            }

        }));
    }

    @Override
    public void loadListData(final String name,Map<String, Object> map) {
        // The view receives the ResponseBody content read as a string, tagged with name.
        addSubscribe(mModel.loadListData(name,map).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideDialog();
                }
            }

            // As in loadData(name), the failure message is passed without a tag.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(e.getMessage());
                }
                onCompleted();
            }

            // result.string() reads the whole body into memory and can throw IOException; the
            // exception is caught here and sent to onFail instead of ending the stream, so
            // hideDialog still waits for onCompleted.
            @Override
            public void onNext(ResponseBody result) {

                if (mView != null) {
                    try {
                        mView.onSucceed(name, result.string());
                    } catch (IOException e) {
                        mView.onFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showDialog();
                }
            }}));
    }

    /**
     * Unlike the other requests, no dialog calls and no view callbacks are made for any event.
     */
    @Override
    public void loadSp(String key) {

        addSubscribe(mModel.loadSp(key).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        }));
    }

    @Override
    public void postJson(String name, String part1, String part2, RequestBody body) {
        // Results are tagged with part2, which the model receives as its second part argument.
        addSubscribe(mModel.postJson(name, part1, part2,body).subscribe(new Subscriber<String>() {


            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideDialog();
                }
            }


            // Failure is reported as part2 joined directly to the message, the single-string form,
            // unlike the loadDataGet overloads.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.onFail(part2+e.getMessage());
                }
                onCompleted();
            }

            @Override
            public void onNext(String result) {

                if (mView != null) {
                    mView.onSucceed(part2, result);
                }
            }

            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showDialog();
                }
            }
        }));
    }

}
