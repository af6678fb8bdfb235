// Stand-in for Matisse's thumbnail engine contract (not served by any registry); the system picker draws its own.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
