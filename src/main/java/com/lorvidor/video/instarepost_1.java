package com.lorvidor.video;

/** Instagram repost. */
public class instarepost_1 extends downloadapi {
}
