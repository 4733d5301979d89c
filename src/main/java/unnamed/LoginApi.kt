package unnamed

import io.reactivex.rxjava3.core.Observable

/** The sign-in requests; each runs when the returned Observable is subscribed. */
object LoginApi {
    /** Signs in with the code of a WeChat authorization. */
    fun wechatLogin(code: String): Observable<LoginResult> =
        Observable.fromCallable { LoginResult.execute(ApiClient.service.wechatLogin(hashMapOf("code" to code))) }

    /** Signs in (or binds the phone) with the SMS code sent to it. */
    fun smsLogin(phone: String, code: String): Observable<LoginResult> =
        Observable.fromCallable { LoginResult.execute(ApiClient.service.smsLogin(hashMapOf("phone" to phone, "code" to code))) }
}
