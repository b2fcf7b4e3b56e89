/*
 * Adds page tracking to BaseRepo: transform reads the response's public pageContext field and
 * keeps it, and loadPage passes that context as the argument of the next load.
 */
package com.king.reading.repository;

import com.king.reading.common.util.PreferenceStore;
import com.king.reading.ddb.PageContext;

import io.reactivex.Single;

import java.util.ArrayList;

public abstract class PagedRepo<T, E> extends BaseRepo<T, E> {
    private PageContext pageContext;

    public PagedRepo(Class responseClass) {
        super(responseClass);
    }

    public Single<E> loadPage() {
        // Before any page has loaded there is no context to continue from, so an empty list is
        // emitted and no request is made.
        if (pageContext == null) {
            return Single.just((E) new ArrayList());
        }
        return load(pageContext);
    }

    public Single<E> reload(Object... args) {
        // Clearing the context makes the next transform treat its response as the first page and
        // save its context to PreferenceStore.
        pageContext = null;
        return load(pageContext);
    }

    @Override
    protected E transform(T response) {
        try {
            PageContext context = (PageContext) response.getClass().getField("pageContext").get(response);
            if (pageContext == null) {
                PreferenceStore.savePageContext(context);
            }
            pageContext = context;
            // Subclasses call this for its side effect and build the real result themselves.
            return null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new RuntimeException("response no pageContext， please use BaseRepo!!!");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException("response no pageContext， please use BaseRepo!!!");
        }
    }

}
