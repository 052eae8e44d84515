package com.ixtalin;

public final class R {
}
