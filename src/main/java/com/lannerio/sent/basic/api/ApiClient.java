package com.lannerio.sent.basic.api;

import android.content.Context;

import g.a.e0;
import g.a.y;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l.c0;
import l.f0;
import l.h0;
import l.z;

/**
 * Subclasses supply getBaseUrl. Every request method builds a fresh client and o.n_2 instance per
 * call, and keeps the last context passed in.
 */
public abstract class ApiClient {
    protected Context context;
    protected static ApiClient instance;

    public abstract String getBaseUrl();

    /**
     * Read only by buildClient, in seconds. The logging client takes its timeouts in milliseconds
     * instead.
     */
    public int getTimeoutSeconds() {
        return 8;
    }

    protected boolean useGsonConverter() {
        return true;
    }

    protected o.e_2.a createCallAdapterFactory() {
        return o.r.b.c_2.f();
    }

    /**
     * The headers map is held by reference, so entries changed after this call show up on later
     * requests. A null or empty map adds no interceptor.
     */
    protected c0 buildClient(final Map<String, String> headers) {
        c0.a builder = new c0.a();
        builder.k(getTimeoutSeconds(), TimeUnit.SECONDS);// 超时时间
        if (headers != null && !headers.isEmpty()) {
            builder.c(new z() {
                @Override
                public h0 a(z.a chain) throws IOException {
                    f0 originalRequest = chain.request();
                    f0.a builder = originalRequest.n();
                    // Each header is applied once per request, in the map's iteration order.
                    for (String key : headers.keySet()) {
                        builder.n(key, headers.get(key));
                    }
                    // The rebuilt request keeps the original's m() and f() values.
                    builder.p(originalRequest.m(), originalRequest.f());
                    return chain.f(builder.b());
                }
            });
        }
        return builder.f();
    }

    /**
     * The default passes each String through unchanged, and apply ignores the 0 from process.
     * Override process to inspect or act on the body on the io scheduler before delivery.
     */
    protected g.a.s0.o_2<String, String> createResultMapper() {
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
    public c0 buildLoggingClient(final Map<String, String> headers, long connectTimeout, long readTimeout, long writeTimeout) {
        l.o0.a.a_2 logType = l.o0.a.a_2.BODY;
        l.o0.a loggingInterceptor = new l.o0.a(new l.o0.a.b() {
            @Override
            public void a(String message) {
                String format = "OkHttp====Message:" + message;
            }
        });
        loggingInterceptor.e(logType);
        c0.a builder = new c0.a();
        // Milliseconds here, unlike buildClient's seconds: 30000 passed in means 30 seconds, 60000
        // means 60.
        builder.k(connectTimeout, TimeUnit.MILLISECONDS);// 超时时间
        builder.g0(readTimeout, TimeUnit.MILLISECONDS);
        builder.M0(writeTimeout, TimeUnit.MILLISECONDS);
        // Caller headers and the JSON Content-Type are added only when the map is non-empty. With
        // null or empty headers, Content-Type is left to the request itself.
        if (headers != null && !headers.isEmpty()) {
            builder.c(new z() {
                @Override
                public h0 a(z.a chain) throws IOException {
                    f0 originalRequest = chain.request();
                    f0.a builder = originalRequest.n();
                    for (String key : headers.keySet()) {
                        builder.n(key, headers.get(key));
                    }
                    // Added after the caller's headers, so it comes last for that name.
                    builder.n("Content-Type", "application/json;charset=utf-8");
                    builder.p(originalRequest.m(), originalRequest.f());
                    return chain.f(builder.b());
                }
            });
        }
        // Added after the header interceptor and outside the check, so it is installed even
        // without headers.
        builder.c(loggingInterceptor);// 设置拦截器
        return builder.f();
    }

    /**
     * A null param becomes an empty map, so no entries are added. Uses the 30-second logging
     * client with the caller's headers.
     */
    public void requestGetQuery(Context context, String model, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        // The converter is registered only when useGsonConverter returns true, which is the
        // default.
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        final y<String> i_observable = builder
                .e()
                .g(GetQueryApi.class)
                .getQuery(model, param == null ? new HashMap<String, String>() : param)
                .g5(g.a.z0.a.c())//新建一个线程池执行io流
                .a3(createResultMapper());//process on io thread 在io线程里边处理

        String message = "i_observable:" + i_observable;
        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())// 如果不指定线程，就在当前线程
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);// 转换数据：String到Object
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())// 在主线程里边处理
                .subscribe(new e0() {

                    @Override
                    public void onSubscribe(g.a.p0.c_2 d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        // Null results are dropped, so observer.onNext never receives null.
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
     * Unlike requestGetQuery, the whole param map is turned into one String and passed as GetApi's
     * single argument. A null param becomes an empty map first.
     */
    public void requestGetJson(Context context, String model, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        final y<String> i_observable = builder
                .e()
                .g(GetApi.class)
                .get(model, new f.e.b.f_2().z(param == null ? new HashMap<String, String>() : param))
                .g5(g.a.z0.a.c())//新建一个线程池执行io流
                .a3(createResultMapper());//process on io thread 在io线程里边处理

        String message = "i_observable:" + i_observable;
        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())// 如果不指定线程，就在当前线程
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);// 转换数据：String到Object
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())// 在主线程里边处理
                .subscribe(new e0() {

                    @Override
                    public void onSubscribe(g.a.p0.c_2 d) {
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
     * Uses 60-second timeouts, double the other logging-client calls.
     */
    public void requestPostJsonPath(Context context, long time, String model, String method, final Map param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildLoggingClient(headers, 60000, 60000, 60000));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        // The same non-null map is both sent and passed to saveCache.
        final Map params = param == null ? new HashMap() : param;

        final y<String> i_observable = builder
                .e()
                .g(PostJsonApi.class)
                .postJson(model, method, new f.e.b.f_2().z(params))
                .g5(g.a.z0.a.c())
                .a3(createResultMapper());

        String message = "i_observable:" + i_observable.toString();

        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        // Runs before subscribe, so the cache entry is saved whether or not the request later
        // succeeds. For example, model "user" and method "login" give the path "user/login".
        observer.saveCache(this.getBaseUrl(), model + "/" + method, params);

        i_observable
                .y3(g.a.n0.e.a.b())
                .subscribe(new e0<Object>() {
                    @Override
                    public void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@g.a.o0.f_2 Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@g.a.o0.f_2 Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Uses buildClient(null): 8-second timeout, no extra headers and no logging. myFunction is
     * optional. myObserver receives events directly, so null results are not filtered here.
     */
    public void requestPostJsonWithObserver(Context context, String model, String method, Map<String, String> param, g.a.s0.o_2 myFunction, e0 myObserver) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildClient(null));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        o.n_2 retrofit = builder.e();

        final y<String> i_observable = retrofit
                .g(PostJsonApi.class)
                .postJson(model, method, new f.e.b.f_2().z(param == null ? new HashMap<String, String>() : param))
                .g5(g.a.z0.a.c())
                .a3(createResultMapper());

        if (myFunction != null) {
            i_observable
                    .y3(g.a.z0.a.c())
                    .a3(myFunction);
        }

        i_observable
                .y3(g.a.n0.e.a.b())
                .subscribe(myObserver);
    }

    /**
     * Same as requestPostJsonPath with time fixed at 0.
     */
    public void requestPostJsonDefault(Context context, String model, String method, final Map param, Map<String, String> headers, final ApiObserver observer) {
        requestPostJsonPath(context, 0, model, method, param, headers, observer);
    }

    /**
     * Sends through PostFormPathApi with no extra headers and the 8-second client. A null param
     * becomes an empty form.
     */
    public void requestGetPath(Context context, String model, final Map<String, String> param, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildClient(null));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        o.n_2 retrofit = builder.e();

        final y<String> i_observable = retrofit
                .g(PostFormPathApi.class)
                .postFormPath(model, param == null ? new HashMap<String, String>() : param)
                .g5(g.a.z0.a.c())
                .a3(createResultMapper());

        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())
                .subscribe(new e0<Object>() {
                    @Override
                    public void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@g.a.o0.f_2 Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@g.a.o0.f_2 Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Object-valued form through PostFormApi, with no extra headers and the 8-second client. A
     * null param becomes an empty map.
     */
    public void requestPostForm(Context context, String model, final Map<String, Object> param, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildClient(null));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        o.n_2 retrofit = builder.e();

        final y<String> i_observable = retrofit
                .g(PostFormApi.class)
                .postForm(model, param == null ? new HashMap<String, Object>() : param)
                .g5(g.a.z0.a.c())
                .a3(createResultMapper());

        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())
                .subscribe(new e0<Object>() {
                    @Override
                    public void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@g.a.o0.f_2 Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@g.a.o0.f_2 Throwable throwable) {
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

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildClient(null));
        builder.c(getBaseUrl());
        builder.i(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        o.n_2 retrofit = builder.e();

        y<String> i_observable = null;

        Map<String, Object> params = param == null ? new HashMap<String, Object>() : param;

        // Only 1 to 3 segments select an interface. One segment posts params to method[0]. Two
        // post an empty String map, so params are not sent. Three post params under
        // method[0]/method[1]/method[2].
        switch (method.length) {
            case 1:
                i_observable = retrofit
                        .g(PostFormApi.class)
                        .postForm(method[0], params)
                        .g5(g.a.z0.a.c())
                        .a3(createResultMapper());
                break;
            case 2:
                i_observable = retrofit
                        .g(PostFormTwoPathApi.class)
                        .postFormTwoPath(method[0], method[1], new HashMap<String, String>())
                        .g5(g.a.z0.a.c())
                        .a3(createResultMapper());
                break;
            case 3:
                i_observable = retrofit
                        .g(PostFormMethodApi.class)
                        .postFormMethod(method[0], method[1], method[2], params)
                        .g5(g.a.z0.a.c())
                        .a3(createResultMapper());
                break;
            default:
                break;
        }

        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())
                .subscribe(new e0<Object>() {
                    @Override
                    public void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@g.a.o0.f_2 Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@g.a.o0.f_2 Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Headers go through buildClient, so they apply with the 8-second timeout and without the JSON
     * Content-Type that the logging client adds.
     */
    public void requestPostFormTwoPath(Context context, String model, String method, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildClient(headers));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        o.n_2 retrofit = builder.e();

        final y<String> i_observable = retrofit
                .g(PostFormTwoPathApi.class)
                .postFormTwoPath(model, method, param == null ? new HashMap<String, String>() : param)
                .g5(g.a.z0.a.c())
                .a3(createResultMapper());

        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())
                .subscribe(new e0<Object>() {
                    @Override
                    public void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@g.a.o0.f_2 Object result) {
                        if (result == null) {
                            return;
                        }

                        observer.onNext(result);
                    }

                    @Override
                    public void onError(@g.a.o0.f_2 Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }


    /**
     * The whole param map becomes one String body. Uses the 30-second logging client with the
     * caller's headers, and a null param becomes an empty map.
     */
    public void requestPutJson(Context context, String model, final Map<String, String> param, Map<String, String> headers, final ApiObserver observer) {
        this.context = context;

        o.n_2.b builder = new o.n_2.b();
        builder.i(buildLoggingClient(headers, 30000, 30000, 30000));
        builder.c(getBaseUrl());
        builder.b(createCallAdapterFactory());
        if (useGsonConverter()) {
            builder.a(o.q.a.h_2.d());
        }

        final y<String> i_observable = builder
                .e()
                .g(PutJsonApi.class)
                .putJson(model, new f.e.b.f_2().z(param == null ? new HashMap<String, String>() : param))
                .g5(g.a.z0.a.c())//新建一个线程池执行io流
                .a3(createResultMapper());//process on io thread 在io线程里边处理

        String message = "i_observable:" + i_observable;
        if (observer.shouldMap()) {
            i_observable
                    .y3(g.a.z0.a.c())// 如果不指定线程，就在当前线程
                    .a3(new AbstractMapFunction() {
                        @Override
                        public Object transform(Object o) throws Exception {
                            return observer.map(o);// 转换数据：String到Object
                        }
                    });
        }

        i_observable
                .y3(g.a.n0.e.a.b())// 在主线程里边处理
                .subscribe(new e0() {

                    @Override
                    public void onSubscribe(g.a.p0.c_2 d) {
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
