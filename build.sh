#!/bin/sh
# Builds the app, links resources at R.java's ids, runs the tests.
set -e
m=~/.m2/repository
mvn -q test-compile
awk '/class/{t=$5}/int/{printf "com.pritavo.books12102:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/pritavo/books12102/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
cd target && jar xf $m/androidx/test/monitor/*/*.aar classes.jar
cd test-classes && jar xf ../classes.jar
cd ../.. && mvn test
