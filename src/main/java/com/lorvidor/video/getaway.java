package com.lorvidor.video;

/** Instagram stories. */
public class getaway extends downloadapi {
}
