/*
 * Holds one stored cookie with three fields: an id, the url it belongs to, and the cookie text.
 * The full constructor sets all three in field order; the empty one leaves them null.
 */
package me.mirotix.talk.android.phone.httpbase.http.cookie;

/**
 * A stored cookie (greenDAO entity, table of HttpCookieDao): the cookie text kept per url.
 */
public class HttpCookie {
    /**
     * A Long so that a record not yet stored can have a null id.
     */
    private Long id;
    private String url;
    /**
     * Kept as a single string, as it was given to setCookie or the constructor.
     */
    private String cookie;

    public HttpCookie(Long id, String url, String cookie) {
        this.id = id;
        this.url = url;
        this.cookie = cookie;
    }

    public HttpCookie() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
