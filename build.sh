#!/bin/sh
# Packages the resources with aapt, compiles R.java and checks each id in R.java against aapt's R.txt.
set -e
R=src/main/java/com/branovan/battleio/R.java
mkdir -p target/classes
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target --output-text-symbols target
javac -d target/classes $R
grep -o '[A-Za-z0-9_]* = [0-9]*;' $R | tr -d '=;' | {
    p=0 f=0
    while read n v; do
        x=$(awk -v n="$n" '$1 == "int" && $3 == n { print $4 }' target/R.txt)
        if [ -n "$x" ] && [ $((x)) -eq "$v" ]; then p=$((p + 1)); else f=$((f + 1)); echo "$n: R.java $v, aapt ${x:-none}"; fi
    done
    echo "$p passed, $f failed"
    [ $f -eq 0 ]
}
