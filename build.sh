#!/bin/sh
# Builds and tests from a clean checkout: installs what aapt and Maven need (Debian), then Maven.
# Usage: ./build.sh [maven goals and flags...]   (default: test)
set -eu
cd "$(dirname "$0")"
pkgs=
command -v aapt >/dev/null 2>&1 || pkgs="$pkgs aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || pkgs="$pkgs android-framework-res"
command -v mvn >/dev/null 2>&1 || pkgs="$pkgs maven"
command -v javac >/dev/null 2>&1 || pkgs="$pkgs openjdk-17-jdk-headless"
if [ -n "$pkgs" ]; then
  sudo=; [ "$(id -u)" -eq 0 ] || sudo=sudo
  $sudo apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -q --no-install-recommends $pkgs
fi
[ $# -gt 0 ] || set -- test
exec mvn -B "$@"
