package com.video.editing.entity;

import java.io.Serializable;

/**
 * An article passed to ArticleDetailActivity under the "model" extra; url is the page it loads.
 */
public class ArticleModel implements Serializable {
    public String url;
}
