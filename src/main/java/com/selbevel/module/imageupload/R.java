package com.selbevel.module.imageupload;

public final class R {

    private R() {}
}
