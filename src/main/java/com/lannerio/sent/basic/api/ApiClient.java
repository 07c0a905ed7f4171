/*
 * Sends HTTP requests through Retrofit and RxJava 2 and hands the string responses to callers.
 * Each request method assembles its client from the overridable hooks (timeout, converter choice,
 * call adapter, result mapper), creates one of the declared API interfaces and subscribes before
 * returning. Along each chain, the network call and createResultMapper run on an io thread, an
 * optional ApiObserver.map step follows on an io thread, and onNext, onError and onComplete reach
 * the observer on the Android main thread. The GET, PUT and JSON POST methods send maps as query
 * parameters or as Gson-serialized JSON, while the form methods send them as form fields.
 */
package com.lannerio.sent.basic.api;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Subclasses supply getBaseUrl. Every request method builds a fresh client and Retrofit instance per
 * call, and keeps the last context passed in.
 */
public abstract class ApiClient {
    protected Context context;
    protected static ApiClient instance;

    /**
     * Read once per request and passed to Retrofit.Builder.baseUrl, which requires it to end with
     * "/"; encoded paths such as "user/list" resolve against it, and requestPostJsonPath also
     * hands it to saveCache.
     */
    public abstract String getBaseUrl();

    /**
     * Used only by buildClient, as its connect timeout in seconds (8 by default); the methods that
     * use buildLoggingClient pass their own millisecond timeouts instead.
     */
    public int getTimeoutSeconds() {
        return 8;
    }

    /**
     * When true, every request method registers ScalarsConverterFactory, which writes String
     * bodies and reads responses as String for the Observable<String> interfaces; ApiClient
     * registers no other converter, so returning false leaves those String bodies and responses
     * with no converter from this class.
     */
    protected boolean useScalarsConverter() {
        return true;
    }

    /**
     * RxJava2CallAdapterFactory.create() runs each call synchronously on the subscribing thread,
     * which is why every chain adds subscribeOn(Schedulers.io()); a replacement must still yield
     * Observable, since the chains call subscribeOn and map on it.
     */
    protected CallAdapter.Factory createCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * Builds the plain client used by the form methods and requestPostJsonWithObserver: only the
     * connect timeout comes from getTimeoutSeconds, so read and write keep OkHttp's defaults, and
     * no logging interceptor is added. A null or empty headers map adds no interceptor; otherwise
     * each entry is set on every outgoing request.
     */
    protected OkHttpClient buildClient(final Map<String, String> headers) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS);// 超时时间
        if (headers != null && !headers.isEmpty()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    // A Request.Builder copied from the original request, distinct from the
                    // OkHttpClient.Builder of the same name outside.
                    Request.Builder builder = originalRequest.newBuilder();
                    for (String key : headers.keySet()) {
                        // header() replaces any existing value of the same name, so a map entry
                        // overrides a header the interface annotations already set, such as
                        // Content-Type.
                        builder.header(key, headers.get(key));
                    }
                    // The rebuilt request keeps the original's method and body.
                    builder.method(originalRequest.method(), originalRequest.body());
                    return chain.proceed(builder.build());
                }
            });
        }
        return builder.build();
    }

    /**
     * Runs on the io thread right after the response arrives, before any ApiObserver.map step. The
     * default passes each String through unchanged, because AbstractProcessFunction returns its
     * input and drops the int from process; a subclass can override this hook to reshape every
     * response in one place.
     */
    protected Function<String, String> createResultMapper() {
        return new AbstractProcessFunction<String>() {

            @Override
            public int process(String t) throws Exception {
                return 0;
            }
        };
    }

    /**
     * 构建okhttp客户端并设置超时时间和拦截器(若后台对请求头有要求 在此统一添加)
     *
     * @return okHttpClient 若后台对请求头有要求 在统一添加
     */
    public OkHttpClient buildLoggingClient(final Map<String, String> headers, long connectTimeout, long readTimeout, long writeTimeout) {
        // BODY level asks the interceptor for request and response lines, headers and bodies.
        HttpLoggingInterceptor.Level logType = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(logType);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are in milliseconds, so 30000 gives 30 seconds; callers here pass
        // 30000, or 60000 for requestPostJsonPath.
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);// 超时时间
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        if (headers != null && !headers.isEmpty()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    Request.Builder builder = originalRequest.newBuilder();
                    for (String key : headers.keySet()) {
                        builder.header(key, headers.get(key));
                    }
                    // Set after the caller's entries, so it overrides any Content-Type given in
                    // headers; it applies only when headers is non-empty, otherwise the
                    // interface's own Content-Type stands.
                    builder.header("Content-Type", "application/json;charset=utf-8");
                    builder.method(originalRequest.method(), originalRequest.body());
                    return chain.proceed(builder.build());
                }
            });
        }
        // Added after the header interceptor; OkHttp runs application interceptors in the order
        // added, so the logged request already carries the rewritten headers.
        builder.addInterceptor(loggingInterceptor);// 设置拦截器
        return builder.build();
    }

    /**
     * GETs model with param as query parameters through the logging client with headers and
     * 30-second timeouts, e.g. model "user/list" and {"page":"2"} request user/list?page=2 under
     * the base URL. A null param becomes an empty map, which adds no query string; Retrofit
     * rejects a query map with a null key or value.
     */
    public void getRequest(Context context, String model, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        // The converter is registered only when useScalarsConverter returns true, which is the
        // default.
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        // The request and createResultMapper both run on the io worker chosen by subscribeOn;
        // Retrofit's body Observable emits the response once and completes, or signals onError
        // with an HttpException on a non-2xx status.
        Observable observable = builder
                .build()
                .create(GetQueryApi.class)
                .getQuery(model, param == null ? new HashMap<String, String>() : param)
                .subscribeOn(Schedulers.io())//新建一个线程池执行io流
                .map(createResultMapper());//process on io thread 在io线程里边处理

        // When shouldMap is true, observer.map turns the String into R on an io thread, off the
        // main thread. RxJava 2 rejects null from a map function, so a null result, such as
        // AbstractApiObserver's default, reaches onError as a NullPointerException instead of
        // onNext.
        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())// 如果不指定线程，就在当前线程
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);// 转换数据：String到Object
                        }
                    });
        }

        // observeOn moves delivery to the main thread, so onNext, onError and onComplete may touch
        // views; onSubscribe, though, runs on the calling thread during subscribe, and its
        // Disposable can cancel the request.
        observable
                .observeOn(AndroidSchedulers.mainThread())// 在主线程里边处理
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                });
    }

    /**
     * Unlike getRequest, the whole param map is turned into one String and passed as GetApi's
     * single argument. A null param becomes an empty map first.
     */
    public void requestGetJson(Context context, String model, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        // For example, {"id":"7"} is sent as the query value param={"id":"7"}, which Retrofit
        // URL-encodes because the Query is not marked encoded.
        Observable observable = builder
                .build()
                .create(GetApi.class)
                .get(model, new Gson().toJson(param == null ? new HashMap<String, String>() : param))
                .subscribeOn(Schedulers.io())//新建一个线程池执行io流
                .map(createResultMapper());//process on io thread 在io线程里边处理

        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())// 如果不指定线程，就在当前线程
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);// 转换数据：String到Object
                        }
                    });
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())// 在主线程里边处理
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                });
    }

    /**
     * POSTs params as a JSON body to model/method, e.g. "user", "login" and {"name":"a"} post
     * {"name":"a"} to user/login, through the logging client with headers and 60-second timeouts.
     * Unlike the other ApiObserver methods, it calls saveCache before subscribing.
     */
    public void requestPostJsonPath(Context context, long time, String model, String method, final Map param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildLoggingClient(headers, 60000, 60000, 60000));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        // Replaced once so the same non-null map is both serialized into the body and handed to
        // saveCache.
        final Map params = param == null ? new HashMap() : param;

        Observable observable = builder
                .build()
                .create(PostJsonApi.class)
                .postJson(model, method, new Gson().toJson(params))
                .subscribeOn(Schedulers.io())
                .map(createResultMapper());


        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        // Called on the caller's thread before subscribe, so it runs whether or not the request
        // later succeeds; url is model and method joined by "/", e.g. "user/login".
        observer.saveCache(this.getBaseUrl(), model + "/" + method, params);

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * A lower-level JSON POST: the caller supplies the mapping Function and a plain RxJava
     * Observer, which receives every emitted value with no null check and no saveCache call. It
     * uses buildClient(null), so no extra headers, no logging, and getTimeoutSeconds as the
     * connect timeout.
     */
    public void requestPostJsonWithObserver(Context context, String model, String method, Map<String, String> param, Function myFunction, Observer myObserver) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildClient(null));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        Retrofit retrofit = builder.build();

        Observable observable = retrofit
                .create(PostJsonApi.class)
                .postJson(model, method, new Gson().toJson(param == null ? new HashMap<String, String>() : param))
                .subscribeOn(Schedulers.io())
                .map(createResultMapper());

        // A null myFunction skips the extra map, so myObserver receives the String from
        // createResultMapper; otherwise it receives whatever myFunction returns, computed on an io
        // thread.
        if (myFunction != null) {
            observable = observable
                    .observeOn(Schedulers.io())
                    .map(myFunction);
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myObserver);
    }

    /**
     * Shorthand for requestPostJsonPath with time 0, so it also calls saveCache and uses the
     * 60-second logging client.
     */
    public void serviceRequest(Context context, String model, String method, final Map param, Map<String, String> headers, final ApiObserver observer) {
        requestPostJsonPath(context, 0, model, method, param, headers, observer);
    }

    /**
     * POSTs param as form fields to the single encoded model path via PostFormPathApi, using
     * buildClient(null): no custom headers and no logging. A null param becomes an empty map,
     * which sends an empty form body.
     */
    public void requestPostFormPath(Context context, String model, final Map<String, String> param, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildClient(null));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        Retrofit retrofit = builder.build();

        Observable observable = retrofit
                .create(PostFormPathApi.class)
                .postFormPath(model, param == null ? new HashMap<String, String>() : param)
                .subscribeOn(Schedulers.io())
                .map(createResultMapper());

        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Like requestPostFormPath, but through PostFormApi with Object values, each sent in its
     * string form as a form field.
     */
    public void requestPostForm(Context context, String model, final Map<String, Object> param, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildClient(null));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        Retrofit retrofit = builder.build();

        Observable observable = retrofit
                .create(PostFormApi.class)
                .postForm(model, param == null ? new HashMap<String, Object>() : param)
                .subscribeOn(Schedulers.io())
                .map(createResultMapper());

        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * 按路径段数(1~3)选择表单接口
     *
     * @param method 路径
     */
    public void requestPostFormVarargs(Context context, final Map<String, Object> param, Map<String, String> headers, final ApiObserver observer, String... method) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildClient(null));
        builder.baseUrl(getBaseUrl());
        // This second client call replaces the plain client set above, so requests use the logging
        // client with headers and 30-second timeouts.
        builder.client(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        Retrofit retrofit = builder.build();

        Observable observable = null;

        // A null param becomes an empty map before it is handed to whichever interface matches the
        // segment count.
        Map<String, Object> params = param == null ? new HashMap<String, Object>() : param;

        // Only 1 to 3 segments select an interface. One segment posts params to method[0]. Two
        // post them under method[0]/method[1]. Three post params under
        // method[0]/method[1]/method[2].
        switch (method.length) {
            case 1:
                observable = retrofit
                        .create(PostFormApi.class)
                        .postForm(method[0], params)
                        .subscribeOn(Schedulers.io())
                        .map(createResultMapper());
                break;
            case 2:
                // PostFormTwoPathApi declares Map<String, String>; the raw cast only lets the
                // Object-valued map compile against it, and the same map object is passed on.
                observable = retrofit
                        .create(PostFormTwoPathApi.class)
                        .postFormTwoPath(method[0], method[1], (Map) params)
                        .subscribeOn(Schedulers.io())
                        .map(createResultMapper());
                break;
            case 3:
                observable = retrofit
                        .create(PostFormMethodApi.class)
                        .postFormMethod(method[0], method[1], method[2], params)
                        .subscribeOn(Schedulers.io())
                        .map(createResultMapper());
                break;
            default:
                break;
        }

        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * POSTs param as form fields to model/method, e.g. "user" and "save" give user/save. Unlike
     * requestPostFormPath and requestPostForm, it passes headers to buildClient, so they are set
     * on each request, but with no logging and getTimeoutSeconds as the connect timeout.
     */
    public void requestPostFormTwoPath(Context context, String model, String method, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildClient(headers));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        Retrofit retrofit = builder.build();

        Observable observable = retrofit
                .create(PostFormTwoPathApi.class)
                .postFormTwoPath(model, method, param == null ? new HashMap<String, String>() : param)
                .subscribeOn(Schedulers.io())
                .map(createResultMapper());

        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }


    /**
     * PUTs param as a JSON string body to the encoded model path, e.g. "user/7" with {"name":"b"}
     * sends {"name":"b"}; it shares getRequest's logging client with headers and 30-second
     * timeouts, and the same mapping and delivery steps.
     */
    public void requestPutJson(Context context, String model, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.baseUrl(getBaseUrl());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }

        Observable observable = builder
                .build()
                .create(PutJsonApi.class)
                .putJson(model, new Gson().toJson(param == null ? new HashMap<String, String>() : param))
                .subscribeOn(Schedulers.io())//新建一个线程池执行io流
                .map(createResultMapper());//process on io thread 在io线程里边处理

        if (observer.shouldMap()) {
            observable = observable
                    .observeOn(Schedulers.io())// 如果不指定线程，就在当前线程
                    .map(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);// 转换数据：String到Object
                        }
                    });
        }

        observable
                .observeOn(AndroidSchedulers.mainThread())// 在主线程里边处理
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                });
    }

}
