package cn.com.landania.mbank.cc;

public final class R {
}
